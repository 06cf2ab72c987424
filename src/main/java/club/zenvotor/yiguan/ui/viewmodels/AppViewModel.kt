package club.zenvotor.yiguan.ui.viewmodels

import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.SystemConfig
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.plugin.session.ui.viewmodel.PoisonCountdownLiveData
import club.zenvotor.yiguan.redux.livedata.GStateLiveData

/** The activity-scoped model the pages of one activity share: the app store's global state (IndexActivity), the session list's countdown. */
class AppViewModel : ViewModel() {
    val gStateLiveData = GStateLiveData()

    /** The countdown text of the session list's banner; empty when there is none. */
    val poisonCountdown = PoisonCountdownLiveData()

    /** The device's place as last known, and whether asking for it is under way (requestLocation). */
    val locationLiveData = MutableLiveData<Location>()
    val locationStateLiveData = MutableLiveData<LoadStatus>()

    val systemConfigLiveData = MutableLiveData<SystemConfig?>(SystemPlugin.config())

    /** Reads the last place the network provider knew (the caller holds the location permission). */
    fun requestLocation() {
        locationStateLiveData.value = LoadStatus.LOADING
        val manager = AppConfig.getAppContext().getSystemService(LocationManager::class.java)
        val last = runCatching { manager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) }.getOrNull()
        last?.let { locationLiveData.value = it }
        locationStateLiveData.value = if (last != null) LoadStatus.SUCCEED else LoadStatus.FAILED
    }
}

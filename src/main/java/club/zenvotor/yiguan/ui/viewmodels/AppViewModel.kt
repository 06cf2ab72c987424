package club.zenvotor.yiguan.ui.viewmodels

import androidx.lifecycle.ViewModel
import club.zenvotor.yiguan.plugin.session.ui.viewmodel.PoisonCountdownLiveData
import club.zenvotor.yiguan.redux.livedata.GStateLiveData

/** The activity-scoped model the pages of one activity share: the app store's global state (IndexActivity), the session list's countdown. */
class AppViewModel : ViewModel() {
    val gStateLiveData = GStateLiveData()

    /** The countdown text of the session list's banner; empty when there is none. */
    val poisonCountdown = PoisonCountdownLiveData()
}

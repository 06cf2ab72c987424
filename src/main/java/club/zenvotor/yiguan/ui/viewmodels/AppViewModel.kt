package club.zenvotor.yiguan.ui.viewmodels

import androidx.lifecycle.ViewModel
import club.zenvotor.yiguan.redux.livedata.GStateLiveData

/** The activity-wide view model of IndexActivity: the app store's global state. */
class AppViewModel : ViewModel() {
    val gStateLiveData = GStateLiveData()
}

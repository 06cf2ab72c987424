package club.zenvotor.yiguan.ui.viewmodels

import androidx.lifecycle.ViewModel
import club.zenvotor.yiguan.plugin.session.ui.viewmodel.PoisonCountdownLiveData

/** The activity-scoped model the pages of one activity share. */
class AppViewModel : ViewModel() {
    /** The countdown text of the session list's banner; empty when there is none. */
    val poisonCountdown = PoisonCountdownLiveData()
}

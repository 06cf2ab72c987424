package club.zenvotor.yiguan.im.ui.viewmodels

import androidx.lifecycle.ViewModel
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.im.repository.ImStateLiveData

class AudioLiveGeneralViewModel : ViewModel() {

    /** The host's own fans badge, as the IM store last loaded it (FansBadgeAction). */
    val liveFansBadgeStatus = ImStateLiveData<FansBadge> { it.liveFansBadgeStatus }
}

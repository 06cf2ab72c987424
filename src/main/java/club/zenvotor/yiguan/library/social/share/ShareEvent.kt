package club.zenvotor.yiguan.library.social.share

import org.greenrobot.eventbus.Subscribe

/**
 * A share target on the bus: while registered, each ShareInfo posted is handed to [onShare].
 */
class ShareEvent(private val onShare: (ShareInfo) -> Unit) {

    @Subscribe
    fun onShareEvent(info: ShareInfo) = onShare(info)
}

package club.zenvotor.yiguan.library.social.auth

import club.zenvotor.yiguan.library.social.auth.wechat.WeChatAuthResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A WeChat sign-in waiting for its answer: registered on the bus, it hands the first
 * WeChatAuthResult to [onResult] and leaves the bus.
 */
class WeChatAuthEvent(private val onResult: (WeChatAuthResult) -> Unit) {

    @Subscribe
    fun OnWeChatAuthEvent(result: WeChatAuthResult) {
        EventBus.getDefault().unregister(this)
        onResult(result)
    }
}

package club.zenvotor.yiguan.services

import club.zenvotor.yiguan.im.models.BaseUserInfo
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.HoverStateAction

/**
 * The hovers over IndexActivity, kept in the app store's hoverState bits: 1 shows the messenger
 * hover (while the home screen lives and no conversation list is on screen), 4 a minimized audio
 * live with its id and host.
 */
object AnalyticsService {
    private const val MESSENGER = 1
    private const val AUDIO_LIVE = 4

    private fun update(change: (Int) -> Int, audioLiveId: String? = null, userInfo: BaseUserInfo? = null, keepLive: Boolean = true) {
        AppStore.storeExecutor.submit {
            val g = AppStore.store.state.gState
            AppStore.store.dispatch(HoverStateAction(change(g.hoverState),
                audioLiveId ?: if (keepLive) g.audioLiveId else "",
                userInfo ?: if (keepLive) g.userInfo else null))
        }
    }

    fun register() = setEnable(true)

    fun unregister() = update({ 0 }, keepLive = false)

    fun setEnable(enable: Boolean) = update({ if (enable) it or MESSENGER else it and MESSENGER.inv() })

    fun disable() = setEnable(false)

    /** The live was left minimized: its hover shows until the channel is left. */
    fun saveMinimized(audioLiveId: String, userInfo: BaseUserInfo) = update({ it or AUDIO_LIVE }, audioLiveId, userInfo)

    fun onLeaveChannel() = update({ it and AUDIO_LIVE.inv() }, keepLive = false)
}

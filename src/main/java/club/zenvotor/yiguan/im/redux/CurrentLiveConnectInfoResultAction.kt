/*
 * Carries one room's connect info; reduce stores it with its connector under audioLiveId.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.AudioLiveConnectInfo
import org.rekotlin.Action

data class CurrentLiveConnectInfoResultAction(
    val audioLiveId: String,
    val data: AudioLiveConnectInfo
) : Action

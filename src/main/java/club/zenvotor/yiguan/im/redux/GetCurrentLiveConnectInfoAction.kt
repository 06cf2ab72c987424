/*
 * Rekotlin action carrying one audioLiveId string as its whole payload.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class GetCurrentLiveConnectInfoAction(
    val audioLiveId: String
) : Action

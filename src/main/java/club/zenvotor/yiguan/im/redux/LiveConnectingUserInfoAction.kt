/*
 * Rekotlin action pairing an audioLiveId with a nullable ConnectTargetUser, the same value type as
 * in IMState.liveConnectingUserInfo.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.im.ConnectTargetUser
import org.rekotlin.Action

data class LiveConnectingUserInfoAction(
        val audioLiveId: String,
        val userInfo: ConnectTargetUser?
): Action

/*
 * Rekotlin action pairing an audioLiveId with a LiveConnectPermissionState, matching the key and
 * value types of IMState.liveConnectPerState.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.LiveConnectPermissionState
import org.rekotlin.Action

data class LiveConnectPermissionStateResultAction (
        val audioLiveId: String,
        val data: LiveConnectPermissionState
) : Action

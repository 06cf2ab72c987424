/*
 * Rekotlin action carrying one audioLiveId string, with no other payload.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class LiveConnectPermissionStateAction (
        val audioLiveId: String
) : Action

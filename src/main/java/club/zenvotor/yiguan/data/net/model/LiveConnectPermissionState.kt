/*
 * Permission flag plus waiting and connected counts, both defaulting to zero.
 */
package club.zenvotor.yiguan.data.net.model

data class LiveConnectPermissionState(
    val allowConnect: Boolean,
    val waitingNum: Int = 0,
    val connectedNum: Int = 0,
)

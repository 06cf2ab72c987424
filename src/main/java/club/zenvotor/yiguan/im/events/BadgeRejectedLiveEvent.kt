/*
 * Reports a badge rejection for a room and session type, with a popup text that may be null.
 */
package club.zenvotor.yiguan.im.events

data class BadgeRejectedLiveEvent(
    val roomId: String,
    val sessionType: Int,
    val popup: String?
)

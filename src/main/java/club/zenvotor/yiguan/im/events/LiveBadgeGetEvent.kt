/*
 * Reports a badge gained in a room; the nullable badgeId is private, so only equality, hashing and
 * toString see it.
 */
package club.zenvotor.yiguan.im.events

data class LiveBadgeGetEvent(
    val roomId: String,
    val sessionType: Int,
    private val badgeId: String?
)

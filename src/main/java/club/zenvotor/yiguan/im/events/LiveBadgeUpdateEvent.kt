/*
 * Immutable payload carrying a room's badge update; every badge field is nullable.
 */
package club.zenvotor.yiguan.im.events

data class LiveBadgeUpdateEvent(
    val roomId: String,
    val sessionType: Int,
    val uid: String?,
    val badgeId: String?,
    val badgeName: String?,
    val badgeLevel: Int?
)

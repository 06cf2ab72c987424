/*
 * Holds a room's badge and its approval flag in a plain class, so equality is by instance, not by
 * field values.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.data.net.model.FansBadge

class RoomBadgeApprovedEvent(
    val roomId: String,
    val badge: FansBadge,
    val isApproved: Boolean
)

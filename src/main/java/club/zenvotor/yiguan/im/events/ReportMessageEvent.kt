/*
 * Wraps a RoomMsgEntity, and equality follows that entity's own equals.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity

data class ReportMessageEvent(
    val entity: RoomMsgEntity
)

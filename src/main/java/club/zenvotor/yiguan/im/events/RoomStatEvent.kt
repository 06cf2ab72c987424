/*
 * Wraps a RoomStatMessage, and data class equality delegates to that message.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.im.services.RoomStatMessage

data class RoomStatEvent(
    val stat: RoomStatMessage
)

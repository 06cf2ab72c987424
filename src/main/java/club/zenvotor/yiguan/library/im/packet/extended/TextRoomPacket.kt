/*
 * Sends a text to a room as a TEXT room command. RoomPacket adds the sender's profile, mentions
 * and fans badge, and picks the group, live or room command from the session type.
 */
package club.zenvotor.yiguan.library.im.packet.extended

import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.TextMsg
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.data.net.model.Photo

/** A text to a room. */
class TextRoomPacket(
    val text: String, cmdId: String, sid: String, uid: String?, atUids: List<String>?, nickname: String, gender: Int,
    sessionType: Int, avatar: Photo?, isReal: Boolean?, fansBadge: FansBadge?
) : RoomPacket(sid, cmdId, sessionType, uid, atUids, nickname, gender, avatar, isReal, fansBadge) {
    override fun fill(builder: RoomCommand.Builder) {
        // The text is non-null, so it needs no orEmpty fallback.
        builder.setType(RoomCommand.Type.TEXT).setTextMsg(TextMsg.newBuilder().setText(text))
    }
}

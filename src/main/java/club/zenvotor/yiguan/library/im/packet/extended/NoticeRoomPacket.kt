/*
 * Posts a follow notice's text to a room as a FOLLOW room command. It sends no mentions and no
 * badge.
 */
package club.zenvotor.yiguan.library.im.packet.extended

import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.TextMsg
import club.zenvotor.yiguan.data.net.model.Photo

/** A follow notice in a room. */
class NoticeRoomPacket(
    cmdId: String, sid: String, sessionType: Int, val text: String, uid: String?, nickname: String, gender: Int, avatar: Photo?,
    isReal: Boolean?
) : RoomPacket(sid, cmdId, sessionType, uid, null, nickname, gender, avatar, isReal) {
    override fun fill(builder: RoomCommand.Builder) {
        // The text is non-null, so it is set without an orEmpty fallback.
        builder.setType(RoomCommand.Type.FOLLOW).setTextMsg(TextMsg.newBuilder().setText(text))
    }
}

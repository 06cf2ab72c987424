/*
 * Sends an emoticon to a room. It passes no mentioned users, real-name flag or badge to
 * RoomPacket, so isReal goes out false.
 */
package club.zenvotor.yiguan.library.im.packet.extended

import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg
import club.zenvotor.yiguan.library.im.packet.toMessage

/** An emoticon to a room. */
class EmoticonRoomPacket(
    cmdId: String, sid: String, uid: String, nickname: String, gender: Int, val emoticon: EmoticonMsg, sessionType: Int,
    avatar: Photo?
) : RoomPacket(sid, cmdId, sessionType, uid, null, nickname, gender, avatar) {
    override fun fill(builder: RoomCommand.Builder) {
        // The stored emoticon row becomes its proto message through toMessage.
        builder.setType(RoomCommand.Type.EMOTICON).setEmoticonMessage(emoticon.toMessage())
    }
}

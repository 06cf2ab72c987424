/*
 * Sends an uploaded picture to a room as a PIC room command. RoomPacket adds the sender's profile
 * and mentions, with isReal false and no badge.
 */
package club.zenvotor.yiguan.library.im.packet.extended

import club.zenvotor.im.protos.PicMessage
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.yiguan.data.net.model.Photo

/** A picture to a room: the uploaded picture's url and size. */
class ImageRoomPacket(
    val url: String, val width: Int, val height: Int, cmdId: String, sid: String, uid: String?, atUids: List<String>?,
    nickname: String, gender: Int, sessionType: Int, avatar: Photo?
) : RoomPacket(sid, cmdId, sessionType, uid, atUids, nickname, gender, avatar) {
    override fun fill(builder: RoomCommand.Builder) {
        // The pixel sizes are widened to the proto's float fields, as in ImageLetterPacket.
        builder.setType(RoomCommand.Type.PIC)
            .setPicMessage(PicMessage.newBuilder().setImageUrl(url).setImageW(width.toFloat()).setImageH(height.toFloat()))
    }
}

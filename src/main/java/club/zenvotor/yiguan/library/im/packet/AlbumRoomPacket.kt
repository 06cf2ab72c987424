/*
 * Carries a shared album in a room command. The sender's profile, mentions and session pass
 * straight to RoomPacket, and this class adds only the album part in fill.
 */
package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.DiaryMessage
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.yiguan.library.im.packet.extended.RoomPacket
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.data.net.model.Photo

/** An album shared to a room: its id and JSON. */
class AlbumRoomPacket(
    val albumId: String, val json: String, sid: String, cmdId: String, sessionType: Int, uid: String, atUids: List<String>?,
    nickname: String, gender: Int, avatar: Photo?, isReal: Boolean?, fansBadge: FansBadge?
) : RoomPacket(sid, cmdId, sessionType, uid, atUids, nickname, gender, avatar, isReal, fansBadge) {
    override fun fill(builder: RoomCommand.Builder) {
        // The album goes in the diary message: its id holds albumId and obj holds the JSON.
        builder.setType(RoomCommand.Type.ALBUM).setDiaryMessage(DiaryMessage.newBuilder().setId(albumId).setObj(json))
    }
}

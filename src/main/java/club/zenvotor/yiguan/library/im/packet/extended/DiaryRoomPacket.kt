/*
 * Sends a shared diary to a room as a DIARY room command. RoomPacket adds the sender's profile,
 * mentions and badge, and picks the group, live or room command from the session type.
 */
package club.zenvotor.yiguan.library.im.packet.extended

import club.zenvotor.im.protos.DiaryMessage
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.data.net.model.Photo

/** A diary shared to a room: its id and DiaryMood JSON. */
class DiaryRoomPacket(
    val diaryId: String, val json: String, cmdId: String, sid: String, uid: String?, atUids: List<String>?, nickname: String,
    gender: Int, sessionType: Int, avatar: Photo?, isReal: Boolean?, fansBadge: FansBadge?
) : RoomPacket(sid, cmdId, sessionType, uid, atUids, nickname, gender, avatar, isReal, fansBadge) {
    override fun fill(builder: RoomCommand.Builder) {
        // The id and JSON are non-null here, so they go in without an orEmpty fallback.
        builder.setType(RoomCommand.Type.DIARY).setDiaryMessage(DiaryMessage.newBuilder().setId(diaryId).setObj(json))
    }
}

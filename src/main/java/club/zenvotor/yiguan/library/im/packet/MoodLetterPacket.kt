package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.DiaryMessage
import club.zenvotor.im.protos.MsgCommand

/** A shared diary: its id and its DiaryMood JSON. */
class MoodLetterPacket(val diaryId: String, val json: String, sid: String, cmdId: String) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        builder.setType(MsgCommand.Type.DIARY).setDiaryMessage(DiaryMessage.newBuilder().setId(diaryId).setObj(json))
    }
}

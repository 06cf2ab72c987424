package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.DiaryMessage
import club.zenvotor.im.protos.MsgCommand

/** A shared album: its id and JSON (the receiver reads it from the diary message). */
class AlbumLetterPacket(val albumId: String, val json: String, sid: String, cmdId: String) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        builder.setType(MsgCommand.Type.ALBUM).setDiaryMessage(DiaryMessage.newBuilder().setId(albumId).setObj(json))
    }
}

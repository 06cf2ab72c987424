package club.zenvotor.yiguan.library.im.packet.extended

import club.zenvotor.im.protos.CardMessage
import club.zenvotor.im.protos.MsgCommand
import club.zenvotor.yiguan.library.im.packet.LetterPacket

/** The chat room or live room a chat starts from: its id and JSON. */
class ChatRoomLetterPacket(val roomId: String, val json: String, sid: String, cmdId: String) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        builder.setType(MsgCommand.Type.CHATROOM_START).setCardMessage(CardMessage.newBuilder().setId(roomId).setObj(json))
    }
}

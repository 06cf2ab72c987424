package club.zenvotor.yiguan.library.im.packet.extended

import club.zenvotor.im.protos.CanObjMessage
import club.zenvotor.im.protos.MsgCommand
import club.zenvotor.yiguan.library.im.packet.LetterPacket

/** The group a chat starts from, kept on top of the chat. */
class TopGroupLetterPacket(cmdId: String, sid: String, val groupId: String, val json: String) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        builder.setType(MsgCommand.Type.GROUP).setIsTop(true).setCanObjMessage(CanObjMessage.newBuilder().setId(groupId).setObj(json))
    }
}

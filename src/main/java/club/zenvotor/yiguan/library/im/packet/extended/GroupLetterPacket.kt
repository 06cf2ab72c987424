/*
 * Sends a group invite as a one-to-one GROUP letter carrying the group's id and JSON.
 */
package club.zenvotor.yiguan.library.im.packet.extended

import club.zenvotor.im.protos.CanObjMessage
import club.zenvotor.im.protos.MsgCommand
import club.zenvotor.yiguan.library.im.packet.LetterPacket

/** A group invite: the group's id and JSON. */
class GroupLetterPacket(cmdId: String, sid: String, val groupId: String, val json: String) : LetterPacket(sid, cmdId) {
    /**
     * The constructor takes cmdId before sid, the reverse of LetterPacket's order.
     */
    override fun fill(builder: MsgCommand.Builder) {
        // TopGroupLetterPacket builds this same letter and also sets isTop.
        builder.setType(MsgCommand.Type.GROUP).setCanObjMessage(CanObjMessage.newBuilder().setId(groupId).setObj(json))
    }
}

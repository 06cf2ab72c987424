/*
 * Builds a one-to-one text letter by filling the MSG command that LetterPacket wraps with the TEXT
 * type.
 */
package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.MsgCommand
import club.zenvotor.im.protos.TextMsg

/** A text letter. */
class TextLetterPacket(val text: String?, sid: String, cmdId: String) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        // A null text is sent as an empty string, because protobuf setters reject null.
        builder.setType(MsgCommand.Type.TEXT).setTextMsg(TextMsg.newBuilder().setText(text.orEmpty()))
    }
}

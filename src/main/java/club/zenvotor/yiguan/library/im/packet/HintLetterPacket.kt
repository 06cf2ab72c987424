/*
 * Wraps an optional hint text as a CLOVER letter. LetterPacket supplies the session and command id
 * around it.
 */
package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.CloverMessage
import club.zenvotor.im.protos.MsgCommand

/** A clover (hint) letter. */
class HintLetterPacket(val text: String?, sid: String, cmdId: String) : LetterPacket(sid, cmdId) {
    override fun fill(builder: MsgCommand.Builder) {
        // A null text is sent as an empty string.
        builder.setType(MsgCommand.Type.CLOVER).setCloverMessage(CloverMessage.newBuilder().setText(text.orEmpty()))
    }
}

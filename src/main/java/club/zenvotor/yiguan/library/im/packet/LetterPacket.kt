package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.MessageType
import club.zenvotor.im.protos.MsgCommand

/**
 * A one-to-one letter (a MSG command) in session [sid]; [cmdId] comes back in the server's RESP.
 */
abstract class LetterPacket(val sid: String, val cmdId: String) : LevelCommand(MessageType.COMMAND) {

    /** Fills the type and payload of the letter. */
    protected abstract fun fill(builder: MsgCommand.Builder)

    override fun command(): CommandMessage = CommandMessage.newBuilder()
        .setType(CommandMessage.Type.MSG)
        .setCmdId(cmdId)
        .setMsgCommand(MsgCommand.newBuilder().setSid(sid).also { fill(it) })
        .build()
}

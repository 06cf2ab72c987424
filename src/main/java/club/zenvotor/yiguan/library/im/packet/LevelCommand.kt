package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.MessageType
import java.io.DataInputStream
import java.nio.ByteBuffer

/**
 * A packet on the IM socket. Every frame, both ways, is a header of [HEADER_SIZE] bytes (the
 * MessageType number in one byte, then the body length as a big-endian int) followed by the body:
 * nothing for Ping, a SauthMessage for SAUTH, a CommandMessage from the client and a CommandGroup
 * from the server for COMMAND.
 */
abstract class LevelCommand(val messageType: MessageType) {

    /** The command that a COMMAND packet carries, or null. */
    open fun command(): CommandMessage? = null

    /** The encoded body of the frame. */
    open fun body(): ByteArray = command()?.toByteArray() ?: ByteArray(0)

    fun getHeader(bodyLength: Int): ByteArray =
        ByteBuffer.allocate(HEADER_SIZE).put(messageType.number.toByte()).putInt(bodyLength).array()

    fun toLogString(): String = "${javaClass.simpleName}(type=$messageType, command=${command()})"

    override fun toString(): String = toLogString()

    /** One frame as read from the socket. */
    class Frame(val type: MessageType, val body: ByteArray)

    companion object {
        const val HEADER_SIZE = 5

        /** Writes a whole frame. */
        @JvmStatic
        fun frame(type: MessageType, body: ByteArray): ByteArray =
            ByteBuffer.allocate(HEADER_SIZE + body.size).put(type.number.toByte()).putInt(body.size).put(body).array()

        /** Reads the next frame; throws EOFException when the stream ends. */
        @JvmStatic
        fun readFrame(input: DataInputStream): Frame {
            val type = MessageType.forNumber(input.readUnsignedByte()) ?: MessageType.UNRECOGNIZED
            val body = ByteArray(input.readInt())
            input.readFully(body)
            return Frame(type, body)
        }
    }
}

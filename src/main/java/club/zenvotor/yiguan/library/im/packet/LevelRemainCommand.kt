/*
 * Builds a command that carries the client's stored levels: one message level, one system level,
 * per-id level maps for rooms, groups and live rooms, and the push type. LevelAckCommand reuses
 * the same body under the ACK type.
 */
package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.MessageType
import club.zenvotor.im.protos.PshType
import club.zenvotor.im.protos.SyncCommand

/**
 * Asks the server for everything above the given levels (a SYNC command).
 */
open class LevelRemainCommand(
    val msgLv: Long,
    val systemLv: Long,
    val roomLvMap: Map<String, Long>,
    val groupLvMap: Map<String, Long>,
    val liveLvMap: Map<String, Long>,
    val pshType: PshType
) : LevelCommand(MessageType.COMMAND) {

    /**
     * Subclasses override this to send the same level body under another command type.
     */
    protected open val type: CommandMessage.Type get() = CommandMessage.Type.SYNC

    /**
     * Each map is added with putAll, so an empty map adds no entries.
     */
    override fun command(): CommandMessage = CommandMessage.newBuilder()
        .setType(type)
        .setSyncCommand(
            SyncCommand.newBuilder().setMsgLv(msgLv).setSystemLv(systemLv).putAllRoomLv(roomLvMap)
                .putAllGroupLv(groupLvMap).putAllLiveLv(liveLvMap).setPshType(pshType)
        )
        .build()
}

package club.zenvotor.yiguan.library.im.packet

import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.PshType

/**
 * Tells the server the levels the client has now stored (an ACK carrying the levels of a sync).
 */
class LevelAckCommand(
    msgLv: Long,
    systemLv: Long,
    roomLvMap: Map<String, Long>,
    groupLvMap: Map<String, Long>,
    liveLvMap: Map<String, Long>,
    pshType: PshType
) : LevelRemainCommand(msgLv, systemLv, roomLvMap, groupLvMap, liveLvMap, pshType) {
    override val type: CommandMessage.Type get() = CommandMessage.Type.ACK
}

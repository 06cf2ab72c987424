/*
 * Builds a ROOM command that carries a HEART_BEAT room command listing the room ids in one
 * message. The group and live heartbeats differ only in the command type.
 */
package club.zenvotor.yiguan.library.im.packet.command

import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.MessageType
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.RoomHeartBeatMessage
import club.zenvotor.yiguan.library.im.packet.LevelCommand

/** Keeps the room subscriptions [ids] of user [uid] alive; [ref] is the command id. */
class RoomHeartbeatCommand(val ref: String, val ids: Set<String>, val uid: String?) : LevelCommand(MessageType.COMMAND) {
    /**
     * A null uid is sent as an empty from field. An empty ids set still sends a heartbeat, with no
     * room ids.
     */
    override fun command(): CommandMessage = CommandMessage.newBuilder()
        .setType(CommandMessage.Type.ROOM)
        .setCmdId(ref)
        .setRoomCommand(
            RoomCommand.newBuilder().setType(RoomCommand.Type.HEART_BEAT).setFrom(uid.orEmpty())
                .setRoomHeartBeatMessage(RoomHeartBeatMessage.newBuilder().addAllRoomIds(ids))
        )
        .build()
}

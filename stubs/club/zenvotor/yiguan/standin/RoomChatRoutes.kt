// Stand-in server, group and chat-room chat: who may speak in a group or a chat room over IM, and the stat they are told.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.RoomStat
import club.zenvotor.im.protos.UserInfo
import java.util.UUID

/** Tells the IM stand-in the members of each group and chat room, as the people and rooms routes keep them. */
internal fun StandInServer.roomChatRoutes() {
    val im = imServer ?: return
    im.memberships[CommandMessage.Type.GROUP] = { id -> people.groups[id]?.members?.keys }
    im.memberships[CommandMessage.Type.ROOM] = { id -> rooms.rooms[id]?.members?.keys }
    im.stats[CommandMessage.Type.ROOM] = { id -> rooms.rooms[id]?.let { roomStat(it) } }
}

/**
 * The stat of a group (GROUP), chat room (ROOM) or live room (LIVE), as a STAT message of the room: [members] by id
 * with their nickname, its owner, and what [stat] holds beside them.
 */
internal fun statMessage(type: CommandMessage.Type, roomId: String, owner: String, members: Map<String, String>,
                         stat: RoomStat.Builder = RoomStat.newBuilder()): CommandMessage =
    CommandMessage.newBuilder().setType(type).setCmdId(UUID.randomUUID().toString())
        .setRoomCommand(RoomCommand.newBuilder().setType(RoomCommand.Type.STAT).setRoomId(roomId).setRoomStat(stat
            .setOwnerUid(owner).setOnlineNum(members.size)
            .addAllMembers(members.map { (uid, nickname) -> UserInfo.newBuilder().setUid(uid).setNickname(nickname).build() })))
        .build()

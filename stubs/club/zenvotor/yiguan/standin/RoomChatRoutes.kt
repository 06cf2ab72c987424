// Stand-in server, group and chat-room chat: who may speak in a group or a chat room over IM.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.CommandMessage

/** Tells the IM stand-in the members of each group and chat room, as the people and rooms routes keep them. */
internal fun StandInServer.roomChatRoutes() {
    val im = imServer ?: return
    im.memberships[CommandMessage.Type.GROUP] = { id -> people.groups[id]?.members?.keys }
    im.memberships[CommandMessage.Type.ROOM] = { id -> rooms.rooms[id]?.members?.keys }
}

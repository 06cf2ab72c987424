// Stand-in server, group and chat-room chat: who may speak in a group over IM.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.CommandMessage

/** Tells the IM stand-in the members of each group, as the people routes keep them. */
internal fun StandInServer.roomChatRoutes() {
    val im = imServer ?: return
    im.memberships[CommandMessage.Type.GROUP] = { id -> people.groups[id]?.members?.keys }
}

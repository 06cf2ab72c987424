// Stand-in server, chat actions: withdrawing one's letter or group / chat-room message, reporting a message, a conversation
// opened with a member of a group or chat room, and a chat room's kick and hang-up, in memory; those concerned are told over IM.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.ActionMessage
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.MsgCommand
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.TextMsg
import club.zenvotor.im.protos.UserInfo
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** A report of a group (GROUP) or chat-room (ROOM) message: where it is, its level and writer, who reported it and why. */
internal class MessageReport(val type: CommandMessage.Type, val roomId: String, val lv: Long, val writer: String,
                             val reporter: String, val reason: String)

private val reportsByServer = ConcurrentHashMap<StandInServer, MutableList<MessageReport>>()

/** The message reports this server took, oldest first. */
internal val StandInServer.messageReports: MutableList<MessageReport>
    get() = reportsByServer.getOrPut(this) { Collections.synchronizedList(mutableListOf()) }

/** What a withdrawn message reads as, after its writer's name ("你" for one's own). */
private const val WITHDRAWN = "撤回了一条消息"

internal fun StandInServer.chatActionRoutes() {
    val im = imServer ?: return
    // One's own letter: each member's box gets a WITHDRAW under its cmd_id, which the app shows in its place.
    route("/chat/withdraw") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val sid = p["sid"].orEmpty()
        val cmdId = p["cmdId"].orEmpty()
        val letter = im.letterOf(uid, sid, cmdId)?.takeIf { it.type != MsgCommand.Type.WITHDRAW }
            ?: return@route fail(60, "no such letter of yours")
        im.history[sid]?.let { list -> synchronized(list) { list.removeAll { it.cmdId == cmdId } } }
        im.sessions.getValue(sid).toList().forEach { member ->
            im.deliver(member, CommandMessage.newBuilder().setType(CommandMessage.Type.MSG).setCmdId(cmdId).setMsgCommand(
                MsgCommand.newBuilder().setType(MsgCommand.Type.WITHDRAW).setSid(sid).setTimestamp(letter.timestamp)
                    .setIsSelf(member == uid).setTextMsg(TextMsg.newBuilder().setText((if (member == uid) "你" else "对方") + WITHDRAWN)))
                .build())
        }
        ok(null)
    }
    // One's own group or chat-room message: the room is told a WITHDRAW under its cmd_id, which the app shows in its place;
    // the message itself leaves the store, so no later sync or history brings it back.
    fun withdraw(type: CommandMessage.Type, uid: String?, roomId: String, cmdId: String): Any {
        if (uid == null) return fail(401, "not signed in")
        val message = im.storedAbove(type, roomId, -1).lastOrNull { it.cmdId == cmdId }?.roomCommand
        if (message == null || message.from != uid || message.type == RoomCommand.Type.WITHDRAW) return fail(60, "no such message of yours")
        im.withdraw(type, roomId, message.lv) {
            CommandMessage.newBuilder().setType(type).setCmdId(cmdId).setRoomCommand(RoomCommand.newBuilder()
                .setType(RoomCommand.Type.WITHDRAW).setRoomId(roomId).setFrom(uid).setUserName(message.userName)
                .setTextMsg(TextMsg.newBuilder().setText(WITHDRAWN))).build()
        }
        return ok(null)
    }
    route("/group/withdraw") { p, token -> withdraw(CommandMessage.Type.GROUP, userIdOf(token), p["id"].orEmpty(), p["cmdId"].orEmpty()) }
    route("/chatRoomActivity/withdraw") { p, token ->
        withdraw(CommandMessage.Type.ROOM, userIdOf(token), p["id"].orEmpty(), p["cmdId"].orEmpty())
    }

    // A member reports another's message of the room, named by its level and writer.
    fun report(type: CommandMessage.Type, uid: String?, members: Collection<String>?, p: Map<String, String>): Any {
        if (uid == null) return fail(401, "not signed in")
        if (members?.contains(uid) != true) return fail(61, "not in this room")
        val roomId = p["id"].orEmpty()
        val lv = p["lv"]?.toLongOrNull() ?: return fail(62, "no such message")
        val message = im.storedAt(type, roomId, lv)?.roomCommand
        if (message == null || message.from != p["uid"]) return fail(62, "no such message")
        messageReports += MessageReport(type, roomId, lv, message.from, uid, p["reason"].orEmpty())
        return ok(null)
    }
    route("/group/reportMsg") { p, token ->
        report(CommandMessage.Type.GROUP, userIdOf(token), people.groups[p["id"].orEmpty()]?.members?.keys, p)
    }
    route("/chatRoomActivity/report") { p, token ->
        report(CommandMessage.Type.ROOM, userIdOf(token), rooms.rooms[p["id"].orEmpty()]?.members?.keys, p)
    }

    // The conversation of a member with another member of the same group or chat room, each named as there
    // ([names]: member to nickname and whether it is the real one).
    fun sessionIn(uid: String?, other: String?, names: Map<String, Pair<String, Boolean>>?, isReal: Boolean): Any {
        if (uid == null) return fail(401, "not signed in")
        val self = names?.get(uid) ?: return fail(61, "not in this room")
        val them = names[other.orEmpty()]?.takeIf { other != uid } ?: return fail(6, "no such member")
        val sid = im.sessionOf(uid, other!!)
        val last = im.history[sid]?.let { synchronized(it) { it.lastOrNull() } }
        return ok(mapOf("id" to sid, "type" to 0, "nickname" to them.first, "nicknameSelf" to self.first,
            "lastMessage" to last?.text, "lastTime" to (last?.time ?: 0L),
            "user" to mapOf("id" to other, "nickname" to them.first, "isReal" to them.second),
            "userSelf" to mapOf("id" to uid, "nickname" to self.first, "isReal" to isReal)))
    }
    route("/chat/createSessionByGroup") { p, token ->
        val group = people.groups[p["groupId"].orEmpty()]
        sessionIn(userIdOf(token), p["uid"], group?.members?.mapValues { it.value to (it.key in group.unmasked) }, p["isReal"] == "true")
    }
    route("/chat/createSessionByChatRoom") { p, token ->
        sessionIn(userIdOf(token), p["uid"], rooms.rooms[p["roomId"].orEmpty()]?.members, p["isReal"] == "true")
    }

    // The owner puts a member out of the chat room: the room and the member are told (ACTION KICK), then the room its members.
    route("/chatRoomActivity/kick") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = rooms.rooms[p["id"].orEmpty()] ?: return@route fail(43, "no such room")
        if (room.owner != uid) return@route fail(63, "only the owner may put members out")
        val target = p["uid"].orEmpty()
        val member = room.members.takeIf { target != uid }?.remove(target) ?: return@route fail(64, "no such member")
        room.hungUp -= target
        val kick = CommandMessage.newBuilder().setType(CommandMessage.Type.ROOM).setCmdId(UUID.randomUUID().toString())
            .setRoomCommand(RoomCommand.newBuilder().setType(RoomCommand.Type.ACTION).setRoomId(room.id).setFrom(uid)
                .setTimestamp(System.currentTimeMillis()).setActionMessage(ActionMessage.newBuilder().setType(ActionMessage.Type.KICK)
                    .setUid(target).setNickName(member.first).setNotice("被请出了房间").setToast("你被请出了房间")
                    .setUserInfo(UserInfo.newBuilder().setUid(target).setNickname(member.first).setIsReal(member.second))))
            .build()
        im.post(kick)
        im.push(target, kick)
        tellMembers(room)
        ok(null)
    }
    // A member hangs the room up: it stays in it (and gets its messages) while away from its screen, until it comes in again.
    route("/chatRoomActivity/hangUp") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = rooms.rooms[p["id"].orEmpty()]?.takeIf { it.members.containsKey(uid) } ?: return@route fail(51, "not in this room")
        room.hungUp += uid
        ok(null)
    }
}

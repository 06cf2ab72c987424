// Stand-in server, live-room management: reports of a room and of its comments, the comments a host deletes and the listeners a host mutes, in memory.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.TextMsg
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** What the stand-in keeps of managing live rooms. */
internal class LiveAdminData {
    /** A report of room [roomId] by [by], of its comment at level [lv] (null: of the room itself). */
    class Report(val roomId: String, val by: String, val reason: String, val lv: Long?)
    val reports: MutableList<Report> = Collections.synchronizedList(mutableListOf())
    /** The muted listeners of each room, by room id. */
    val muted = ConcurrentHashMap<String, MutableSet<String>>()
}

private val adminByServer = ConcurrentHashMap<StandInServer, LiveAdminData>()

internal val StandInServer.liveAdmin: LiveAdminData get() = adminByServer.getOrPut(this) { LiveAdminData() }

/** A LIVE message of the server to room [roomId]; [cmdId] names the message it concerns. */
private fun liveMessage(roomId: String, type: RoomCommand.Type, text: String, cmdId: String = UUID.randomUUID().toString(),
                        from: String = "", userName: String = "") = CommandMessage.newBuilder().setType(CommandMessage.Type.LIVE)
    .setCmdId(cmdId).setRoomCommand(RoomCommand.newBuilder().setType(type).setRoomId(roomId).setFrom(from).setUserName(userName)
        .setTextMsg(TextMsg.newBuilder().setText(text))).build()

internal fun StandInServer.liveAdminRoutes() {
    // A muted listener's messages to the room are refused, with the reason.
    imServer?.refusals?.put(CommandMessage.Type.LIVE) { roomId, uid ->
        if (liveAdmin.muted[roomId]?.contains(uid) == true) "你已被主播禁言" else null
    }
    route("/liveRoom/report") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        if (p["reason"].isNullOrBlank()) return@route fail(11, "请选择举报理由")
        liveAdmin.reports += LiveAdminData.Report(room.id, uid, p["reason"]!!, null)
        ok(null)
    }
    // A comment is named by its level in the room, as the room's messages carry it.
    route("/liveRoom/reportMsg") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        val lv = p["lv"]?.toLongOrNull()
        if (lv == null || imServer?.storedAt(CommandMessage.Type.LIVE, room.id, lv) == null) {
            return@route fail(12, "评论不存在")
        }
        if (p["reason"].isNullOrBlank()) return@route fail(11, "请选择举报理由")
        liveAdmin.reports += LiveAdminData.Report(room.id, uid, p["reason"]!!, lv)
        ok(null)
    }
    // The host manages the room (the app also offers this to live-room admins, a role the stand-in gives nobody).
    route("/liveRoom/admin/muteUser") { p, token ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        if (room.host != userIdOf(token)) return@route fail(3, "only the host manages the room")
        val uid = p["uid"].orEmpty()
        if (uid.isEmpty() || uid == room.host) return@route fail(13, "不能禁言该用户")
        if (liveAdmin.muted.getOrPut(room.id) { ConcurrentHashMap.newKeySet() }.add(uid)) {
            imServer?.post(liveMessage(room.id, RoomCommand.Type.NOTICE, "${nicknameOf(uid)} 已被主播禁言"))
        }
        ok(null)
    }
    // The members drop the comment (a SYSTEM_WITHDRAW of its cmdId), and no later sync brings it back.
    route("/liveRoom/admin/withdrawComment") { p, token ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        if (room.host != userIdOf(token)) return@route fail(3, "only the host manages the room")
        val lv = p["lv"]?.toLongOrNull() ?: return@route fail(12, "评论不存在")
        imServer?.withdraw(CommandMessage.Type.LIVE, room.id, lv) {
            liveMessage(room.id, RoomCommand.Type.SYSTEM_WITHDRAW, "一条评论已被主播删除", it.cmdId, it.roomCommand.from, it.roomCommand.userName)
        } ?: return@route fail(12, "评论不存在")
        ok(null)
    }
    // No screen applies for a withdrawal (/liveRoom/withdraw/apply has no caller), so there are none to list.
    route("/liveRoom/withdraw/listWithdrawRecord") { _, token ->
        userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(emptyList<Any>())
    }
}

// Stand-in server, co-host and fans badge part: the live room's CHANNEL_ACTION pushes and the hosts' fans badges, in memory.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.ChannelActionMessage
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.UserInfo
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** A host's fans badge; it stays under review ("reviewing") once set, and can't be changed. */
internal class HostBadge(val id: String, val name: String, val color: String, val status: String = "reviewing")

private val badgesByServer = ConcurrentHashMap<StandInServer, ConcurrentHashMap<String, HostBadge>>()

/** The fans badges of the hosts, by host uid. */
internal val StandInServer.fansBadges: ConcurrentHashMap<String, HostBadge> get() = badgesByServer.getOrPut(this) { ConcurrentHashMap() }

private val badgeColors = setOf("blue", "green", "orange", "purple", "red")

private fun StandInServer.channelUser(uid: String, connectId: String = ""): UserInfo = UserInfo.newBuilder()
    .setUid(uid).setNickname(people.profiles[uid]?.get("nickname") as String? ?: "用户${uid.take(4)}")
    .setGender(1).setIsReal(true).setChannelUid(uid.hashCode()).setConnectId(connectId).build()

/**
 * Tells the members of [room] who are online, over the IM socket, what changed on air: a LIVE
 * CHANNEL_ACTION of [type] by [uid], with the waiting listeners and the one [accepted] or [off].
 */
internal fun StandInServer.tellChannel(room: LiveRoomsData.Room, type: ChannelActionMessage.Type, uid: String,
                                       accepted: String? = null, off: String? = null) {
    val im = imServer ?: return
    val action = ChannelActionMessage.newBuilder().setType(type).setUid(uid)
        .setWaitingNum(room.waiting.size).setConnectedNum(if (room.connected == null) 0 else 1)
        .addAllWaitingUsers(synchronized(room.waiting) { room.waiting.entries.map { channelUser(it.value, it.key) } })
    accepted?.let { action.setAcceptedUser(channelUser(it)) }
    off?.let { action.setOffUser(channelUser(it)) }
    val command = CommandMessage.newBuilder().setType(CommandMessage.Type.LIVE).setCmdId(UUID.randomUUID().toString())
        .setRoomCommand(RoomCommand.newBuilder().setType(RoomCommand.Type.CHANNEL_ACTION).setRoomId(room.id)
            .setTimestamp(System.currentTimeMillis()).setFrom(uid).setChannelMessage(action.build())).build()
    room.members.forEach { im.push(it, command) }
}

internal fun StandInServer.liveBadgeRoutes() {
    route("/liveRoom/badge/getMyBadge") { _, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val badge = fansBadges[uid] ?: return@route ok(mapOf<String, Any>())
        ok(mapOf("id" to badge.id, "name" to badge.name, "color" to badge.color, "level" to 1,
            "status" to if (badge.status == "passed") "已通过" else "审核中",
            "fanCount" to 0))
    }
    route("/liveRoom/badge/set") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val name = p["name"].orEmpty().trim()
        if (name.isEmpty() || name.length > 3) return@route fail(1, "徽章名称为1到3个字")
        val color = p["color"].orEmpty()
        if (color !in badgeColors) return@route fail(2, "no such colour")
        if (fansBadges.containsKey(uid)) return@route fail(3, "徽章设置后不允许修改")
        val badge = HostBadge(UUID.randomUUID().toString(), name, color)
        fansBadges[uid] = badge
        ok(mapOf("status" to badge.status, "name" to name, "id" to badge.id, "fanCount" to 0, "color" to color))
    }
}

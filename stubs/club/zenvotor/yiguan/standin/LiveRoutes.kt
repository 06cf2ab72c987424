// Stand-in server, live area: live audio rooms, gifts and the rankings they make, in memory.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.ChannelActionMessage
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.GiftMessage
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.RoomStat
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The live state of one server. */
internal class LiveRoomsData {
    class Room(val id: String, val host: String, val name: String, val tag: String, val start: Long, val relatedMids: List<String> = emptyList()) {
        val members: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
        var watchNum = 0
        var income = 0
        var open = true
        var allowConnect = true
        /** Co-host requests by connect id: the listener asking, in the order they asked. */
        val waiting = Collections.synchronizedMap(LinkedHashMap<String, String>())
        /** The listener on air with the host, by connect id. */
        var connected: Pair<String, String>? = null
        var connectStart = 0L
    }
    val rooms = ConcurrentHashMap<String, Room>()
    /** Gift prices by id, as the shop lists them. */
    val gifts = linkedMapOf("g1" to ("花" to 1), "g2" to ("星星" to 10), "g3" to ("火箭" to 100))
    /** Income of each host and contribution of each listener, in gift price units. */
    val income = ConcurrentHashMap<String, Int>()
    val contribution = ConcurrentHashMap<String, Int>()
}

private val liveByServer = ConcurrentHashMap<StandInServer, LiveRoomsData>()

internal val StandInServer.live: LiveRoomsData get() = liveByServer.getOrPut(this) { LiveRoomsData() }

/** A live room's stat: its listeners and income (it keeps no bulletin and no contributors of its own). */
private fun StandInServer.liveStat(room: LiveRoomsData.Room) = statMessage(CommandMessage.Type.LIVE, room.id, room.host,
    room.members.associateWith { nicknameOf(it) }, RoomStat.newBuilder().setIncomeNum(room.income.toLong()))

/** Tells a live room's members its stat. */
private fun StandInServer.tellStat(room: LiveRoomsData.Room) = imServer?.post(liveStat(room))

/** The name a user shows by: the real profile's nickname, else one made from the id. */
internal fun StandInServer.nicknameOf(uid: String): String =
    people.profiles[uid]?.get("nickname") as String? ?: "用户${uid.take(4)}"

private fun StandInServer.userJson(uid: String) = mapOf("uid" to uid, "id" to uid, "nickname" to nicknameOf(uid),
    "avatar" to people.profiles[uid]?.get("avatar"), "gender" to 1, "isReal" to true, "channelUid" to uid.hashCode())

private fun StandInServer.roomJson(r: LiveRoomsData.Room, viewer: String?) = mapOf(
    "id" to r.id, "name" to r.name, "tag" to r.tag, "bulletin" to "", "coverPicture" to "", "backgroundPicture" to "",
    "host" to userJson(r.host), "onlineNum" to r.members.size, "score" to r.start.toString(),
    "isHostOfThisRoom" to (viewer == r.host), "me" to viewer?.let { userJson(it) })

/** A page of 10 rows after the row at [lastScore] (its one-based place), each row scored by its place. */
private fun <T> page(rows: List<T>, lastScore: String?): List<Pair<Int, T>> {
    val from = lastScore?.toIntOrNull() ?: 0
    return rows.mapIndexed { i, row -> i + 1 to row }.drop(from).take(10)
}

internal fun StandInServer.liveRoutes() {
    imServer?.memberships?.put(CommandMessage.Type.LIVE) { id -> live.rooms[id]?.members }
    imServer?.stats?.put(CommandMessage.Type.LIVE) { id -> live.rooms[id]?.let { liveStat(it) } }
    route("/liveRoom/start") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val name = p["name"].orEmpty()
        if (name.isBlank()) return@route fail(1, "请填写直播间名称")
        live.rooms.values.filter { it.host == uid && it.open }.forEach { it.open = false }
        val room = LiveRoomsData.Room(UUID.randomUUID().toString(), uid, name, p["tag"].orEmpty(), System.currentTimeMillis(),
            p["relatedMids"].orEmpty().split(",").filter { it.isNotEmpty() })
        room.members += uid
        live.rooms[room.id] = room
        ok(roomJson(room, uid))
    }
    // A live can be related to the moods that posted diaries name, in one group.
    route("/liveRoom/listMoodsToRelate") { _, _ ->
        val mids = feed.diaries.values.filter { !it.deleted }.mapNotNull { it.mid }.distinct()
        ok(listOf(mapOf("name" to "心情", "list" to mids.map { mapOf("id" to it, "name" to it) })))
    }
    route("/liveRoom/join") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = live.rooms[p["id"]]?.takeIf { it.open } ?: return@route fail(2, "直播已结束")
        if (room.members.add(uid)) {
            room.watchNum++
            tellStat(room)
        }
        ok(roomJson(room, uid))
    }
    route("/liveRoom/leave") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        live.rooms[p["id"]]?.let { if (it.members.remove(uid)) tellStat(it) }
        ok(null)
    }
    route("/liveRoom/end") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        if (room.host != uid) return@route fail(3, "only the host ends the room")
        room.open = false
        room.members.clear()
        ok(statJson(room))
    }
    route("/liveRoom/getStat") { p, _ ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        ok(statJson(room))
    }
    route("/liveRoom/list") { _, token ->
        ok(live.rooms.values.filter { it.open }.sortedByDescending { it.start }.map { roomJson(it, userIdOf(token)) })
    }
    // The open rooms related to a mood (the mood page's lives), the newest first; lastScore, a room's start, pages on.
    route("/liveRoom/listInMood") { p, token ->
        ok(page(live.rooms.values.filter { it.open && p["mid"] in it.relatedMids }, p["lastScore"]) { it.start }
            .map { roomJson(it, userIdOf(token)) })
    }
    route("/liveRoom/listGifts") { _, _ ->
        ok(live.gifts.map { (id, g) -> mapOf("id" to id, "name" to g.first, "price" to g.second, "icon" to "", "animation" to "") })
    }
    route("/liveRoom/sendGift") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = live.rooms[p["roomId"]]?.takeIf { it.open } ?: return@route fail(2, "直播已结束")
        val gift = live.gifts[p["id"]] ?: return@route fail(4, "no such gift")
        val cost = gift.second * (p["count"]?.toIntOrNull() ?: 1)
        val balance = people.balances[uid] ?: 0
        if (balance < cost) return@route fail(5, "余额不足")
        people.balances[uid] = balance - cost
        room.income += cost
        live.income.merge(room.host, cost, Int::plus)
        live.contribution.merge(uid, cost, Int::plus)
        // the room hears of the gift as a GIFT message of the sender
        imServer?.post(CommandMessage.newBuilder().setType(CommandMessage.Type.LIVE).setCmdId(UUID.randomUUID().toString())
            .setRoomCommand(RoomCommand.newBuilder().setType(RoomCommand.Type.GIFT).setRoomId(room.id).setFrom(uid)
                .setUserName(nicknameOf(uid)).setSex(1).setGiftMessage(GiftMessage.newBuilder().setId(p["id"])
                    .setCount(p["count"]?.toIntOrNull() ?: 1).setName(gift.first))).build(), uid)
        tellStat(room)
        ok(null)
    }
    route("/liveRoom/connect/getStatus") { p, _ ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        ok(mapOf("allowConnect" to room.allowConnect, "waitingNum" to room.waiting.size,
            "connectedNum" to if (room.connected == null) 0 else 1))
    }
    route("/liveRoom/connect/changePermission") { p, token ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        if (room.host != userIdOf(token)) return@route fail(3, "only the host sets this")
        room.allowConnect = p["allowConnect"] == "true"
        if (!room.allowConnect) room.waiting.clear()
        ok(null)
    }
    route("/liveRoom/connect/apply") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = live.rooms[p["id"]]?.takeIf { it.open } ?: return@route fail(2, "直播已结束")
        if (!room.allowConnect) return@route fail(6, "主播暂未开放连线")
        if (uid == room.host) return@route fail(7, "主播不能申请连线")
        val id = room.waiting.entries.firstOrNull { it.value == uid }?.key ?: UUID.randomUUID().toString()
        room.waiting[id] = uid
        tellChannel(room, ChannelActionMessage.Type.APPLY, uid)
        ok(mapOf("connectId" to id, "waitingNum" to room.waiting.size))
    }
    route("/liveRoom/connect/cancel") { p, token ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        if (room.waiting[p["connectId"]] != userIdOf(token)) return@route fail(8, "no such request")
        room.waiting.remove(p["connectId"])
        tellChannel(room, ChannelActionMessage.Type.CANCEL, userIdOf(token)!!)
        ok(null)
    }
    route("/liveRoom/connect/listWaiting") { p, _ ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        ok(room.waiting.entries.toList().drop(p["start"]?.toIntOrNull() ?: 0).map { (id, uid) ->
            userJson(uid) + mapOf("connectId" to id, "status" to 0, "channelUid" to uid.hashCode())
        })
    }
    route("/liveRoom/connect/accept") { p, token ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        if (room.host != userIdOf(token)) return@route fail(3, "only the host accepts")
        if (room.connected != null) return@route fail(9, "已有连线中的听众")
        val uid = room.waiting.remove(p["connectId"]) ?: return@route fail(8, "no such request")
        room.connected = p["connectId"]!! to uid
        room.connectStart = System.currentTimeMillis()
        tellChannel(room, ChannelActionMessage.Type.ACCEPT, room.host, accepted = uid)
        ok(null)
    }
    route("/liveRoom/connect/off") { p, token ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        val c = room.connected
        val uid = userIdOf(token)
        if (c == null || c.first != p["connectId"] || (uid != room.host && uid != c.second)) return@route fail(8, "no such call")
        room.connected = null
        tellChannel(room, ChannelActionMessage.Type.OFF, uid!!, off = c.second)
        ok(null)
    }
    route("/liveRoom/connect/getCurrentConnect") { p, _ ->
        val room = live.rooms[p["id"]] ?: return@route fail(2, "no such room")
        ok(mapOf("connector" to room.connected?.let { userJson(it.second) }, "startTime" to room.connectStart))
    }
    route("/liveRoom/getToken") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = live.rooms[p["id"]]?.takeIf { it.open } ?: return@route fail(2, "直播已结束")
        if (uid !in room.members) return@route fail(10, "not in this room")
        ok(mapOf("channelName" to "live_${room.id}", "token" to UUID.randomUUID().toString()))
    }
    route("/liveRoom/rank/listHostRank") { p, token ->
        val rows = live.income.entries.sortedByDescending { it.value }
        val openRoom = { host: String -> live.rooms.values.firstOrNull { it.host == host && it.open } }
        ok(mapOf("hostRank" to page(rows, p["lastScore"]).map { (place, e) ->
            mapOf("uid" to e.key, "nickname" to nicknameOf(e.key), "income" to e.value, "score" to place.toString(),
                "description" to "${e.value} 魅力值", "isLiveOn" to (openRoom(e.key) != null),
                "roomId" to openRoom(e.key)?.id.orEmpty(), "trend" to "steady", "tag" to "", "topContributors" to listOf<Any>())
        }, "myRank" to myRank(rows, userIdOf(token), "魅力值")))
    }
    route("/liveRoom/rank/listContributionRank") { p, token ->
        val rows = live.contribution.entries.sortedByDescending { it.value }
        ok(mapOf("contributionRank" to page(rows, p["lastScore"]).map { (place, e) ->
            mapOf("uid" to e.key, "nickname" to nicknameOf(e.key), "contribution" to e.value, "score" to place.toString(),
                "description" to "${e.value} 贡献值", "isReal" to true, "gender" to 1)
        }, "myRank" to myRank(rows, userIdOf(token), "贡献值")))
    }
}

private fun statJson(room: LiveRoomsData.Room) = mapOf("id" to room.id, "watchNum" to room.watchNum, "incomeNum" to room.income,
    "duration" to ((System.currentTimeMillis() - room.start) / 1000).toInt(), "chatNum" to 0, "backgroundUrl" to "")

private fun StandInServer.myRank(rows: List<Map.Entry<String, Int>>, uid: String?, unit: String): Map<String, Any?>? {
    uid ?: return null
    val place = rows.indexOfFirst { it.key == uid }
    return mapOf("uid" to uid, "nickname" to nicknameOf(uid), "isReal" to true, "gender" to 1,
        "position" to if (place < 0) "未上榜" else (place + 1).toString(),
        "description" to "${rows.getOrNull(place)?.value ?: 0} $unit")
}

// Stand-in server, rooms area: chat-room categories, templates and rooms, flash cards and the 1-v-1 match, in memory.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.MatchMessage
import club.zenvotor.im.protos.RoomStat
import club.zenvotor.im.protos.SessionMessage
import com.google.gson.Gson
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The rooms state of one server. */
internal class RoomsData {
    class Template(val id: String, val name: String, val category: List<Int>)
    class Category(val id: String, val name: String, val banner: String, val createTime: Long, val templates: List<Template>)
    class Room(val id: String, val categoryId: String, val name: String, val number: Int, val category: Int,
               val owner: String, val createTime: Long) {
        /** Members by user id: their nickname in the room and whether it is their real one. */
        val members = ConcurrentHashMap<String, Pair<String, Boolean>>()
        /** Members who hung the room up: still in it, away from its screen until they come in again. */
        val hungUp: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
    class Card(val id: String, val owner: String, var text: String, var photos: Any?, var audio: Any?,
               val nickname: String, var isReal: Boolean, val score: Long) {
        val createTime = System.currentTimeMillis()
        var deleted = false
    }
    /** One waiting for a 1-v-1 match, since when, and whom one would take (null: anyone). */
    class Waiting(val since: Long, val genders: Set<Int>?, val ages: Set<String>?)

    val categories = java.util.concurrent.CopyOnWriteArrayList<Category>()
    val rooms = ConcurrentHashMap<String, Room>()
    val roomNumbers = AtomicInteger(1000)
    val cards = ConcurrentHashMap<String, Card>()
    val matchOff: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val waiting = ConcurrentHashMap<String, Waiting>()
    val reports = java.util.Collections.synchronizedList(mutableListOf<Pair<String, String>>())
}

private val roomsByServer = ConcurrentHashMap<StandInServer, RoomsData>()

internal val StandInServer.rooms: RoomsData get() = roomsByServer.getOrPut(this) { RoomsData() }

/** The flash card reports [this] server took (card id to reason), oldest first. */
fun StandInServer.flashCardReports(): List<Pair<String, String>> = rooms.reports.toList()

/** How long one waits for a match: the app gives up after 20 s. */
private const val MATCH_WAIT_MS = 20_000L

private val gson = Gson()

/**
 * The operator's side: a chat-room category with its room templates ([templates]: name to the room kinds it
 * offers, 0 text and 1 voice). Returns the category's id.
 */
fun StandInServer.addRoomCategory(name: String, templates: List<Pair<String, List<Int>>>): String {
    val id = UUID.randomUUID().toString()
    rooms.categories += RoomsData.Category(id, name, "${baseUrl}banner/$id.png", System.currentTimeMillis(),
        templates.map { RoomsData.Template(UUID.randomUUID().toString(), it.first, it.second) })
    return id
}

private fun StandInServer.accountOf(uid: String): Map<String, Any?> = profiles[this]?.get(uid).orEmpty()

/** The account's gender (1 male, 2 female, 0 unknown). */
internal fun StandInServer.genderOf(uid: String) = (accountOf(uid)["gender"] as? Int) ?: 0

/** The account's age group as the filter names them ("95+" born 1995–1999, "80-" before 1980), "" unknown. */
private fun StandInServer.ageOf(uid: String): String {
    val year = (accountOf(uid)["birthday"] as? String)?.take(4)?.toIntOrNull() ?: return ""
    return when {
        year >= 2005 -> "05+"; year >= 2000 -> "00+"; year >= 1995 -> "95+"; year >= 1990 -> "90+"
        year >= 1985 -> "85+"; year >= 1980 -> "80+"; else -> "80-"
    }
}

/** A filter's choice of "1,2"-like values; every value chosen (or none) is no filter. */
private fun choice(csv: String?, all: Int): Set<String>? =
    csv?.split(',')?.filter { it.isNotBlank() }?.toSet()?.takeIf { it.isNotEmpty() && it.size < all }

private fun StandInServer.fits(uid: String, genders: Set<String>?, ages: Set<String>?) =
    (genders == null || genderOf(uid).toString() in genders) && (ages == null || ageOf(uid) in ages)

private fun StandInServer.cardJson(c: RoomsData.Card, viewer: String?): Map<String, Any?> {
    val real = if (c.isReal) people.profiles[c.owner] else null
    return mapOf("id" to c.id, "text" to c.text, "photos" to c.photos, "audio" to c.audio, "createTime" to c.createTime,
        "nickname" to c.nickname, "gender" to genderOf(c.owner), "age" to ageOf(c.owner), "auditStatus" to 2,
        "isSelf" to (c.owner == viewer), "score" to c.score.toString(),
        "city" to real?.get("city"),
        "user" to mapOf("id" to c.owner, "nickname" to (real?.get("nickname") ?: c.nickname), "isReal" to c.isReal,
            "gender" to genderOf(c.owner)))
}

private fun StandInServer.roomJson(r: RoomsData.Room, viewer: String?) = mapOf(
    "id" to r.id, "name" to r.name, "number" to r.number.toString(), "category" to r.category, "isGame" to false,
    "isFull" to false, "ownerUid" to r.owner, "creatorUid" to r.owner, "createTime" to r.createTime,
    "score" to r.createTime.toString(), "noticeStart" to "", "chats" to emptyList<String>(),
    "members" to r.members.map { (uid, m) -> memberJson(r, uid, m) },
    "me" to r.members[viewer]?.let { memberJson(r, viewer!!, it) })

/** A member as the room shows it; its status is hung up (2) or in the room (1). */
private fun StandInServer.memberJson(r: RoomsData.Room, uid: String, m: Pair<String, Boolean>) =
    mapOf("uid" to uid, "nickname" to m.first, "isReal" to m.second, "gender" to genderOf(uid), "status" to if (uid in r.hungUp) 2 else 1)

/** A chat room's stat: the members with their nicknames, and its name. */
internal fun roomStat(r: RoomsData.Room) = statMessage(CommandMessage.Type.ROOM, r.id, r.owner,
    r.members.mapValues { it.value.first }, RoomStat.newBuilder().setName(r.name))

/** Tells a chat room's members its stat. */
internal fun StandInServer.tellMembers(r: RoomsData.Room) = imServer?.post(roomStat(r))

/** A one-to-one session made by a match, as the IM server tells each of its two members. */
private fun matchCommand(sid: String, me: String, other: String, nickname: String) = CommandMessage.newBuilder()
    .setType(CommandMessage.Type.MATCH).setMatchMessage(MatchMessage.newBuilder().setType(MatchMessage.Type.SESSION)
        .setSessionMessage(SessionMessage.newBuilder().setId(sid).setType(0).setLastTime(System.currentTimeMillis())
            .addSessionUsers(SessionMessage.SessionUser.newBuilder().setUid(me).setIsSelf(true))
            .addSessionUsers(SessionMessage.SessionUser.newBuilder().setUid(other).setIsSelf(false).setNickname(nickname))))
    .build()

internal fun StandInServer.roomsRoutes() {
    val data = rooms
    route("/chatRoom/listByFlashChat") { _, _ ->
        ok(data.categories.map { mapOf("id" to it.id, "name" to it.name, "banner" to it.banner, "createTime" to it.createTime,
            "width" to 750, "height" to 200) })
    }
    route("/chatRoom/listTemplate") { p, _ ->
        val category = data.categories.find { it.id == p["id"] } ?: return@route fail(40, "no such category")
        // One page holds every template.
        ok(if (p["lastScore"] != null) emptyList() else category.templates.mapIndexed { i, t ->
            mapOf("id" to t.id, "name" to t.name, "category" to t.category, "score" to i.toString()) })
    }
    route("/chatRoomActivity/list") { p, token ->
        ok(page(data.rooms.values.filter { it.categoryId == p["id"] && it.members.isNotEmpty() }, p["lastScore"]) { it.createTime }
            .map { roomJson(it, userIdOf(token)) })
    }
    // The rooms the caller is in, as the IM sync at start stores them.
    route("/chatRoomActivity/listSelf") { _, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(data.rooms.values.filter { it.members.containsKey(uid) }.map { roomJson(it, uid) })
    }
    route("/chatRoomActivity/create/v2") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val (category, template) = data.categories.firstNotNullOfOrNull { c -> c.templates.find { it.id == p["templateId"] }?.let { c to it } }
            ?: return@route fail(41, "no such template")
        val kind = p["category"]?.toIntOrNull() ?: 0
        if (kind !in template.category) return@route fail(42, "this template has no such room")
        val room = RoomsData.Room(UUID.randomUUID().toString(), category.id, template.name, data.roomNumbers.incrementAndGet(),
            kind, uid, System.currentTimeMillis())
        room.members[uid] = p["nickname"].orEmpty() to (p["isReal"] == "true")
        data.rooms[room.id] = room
        tellMembers(room)
        ok(roomJson(room, uid))
    }
    route("/chatRoomActivity/in/v3") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val room = data.rooms[p["id"].orEmpty()] ?: return@route fail(43, "no such room")
        room.hungUp -= uid
        if (room.members.putIfAbsent(uid, p["nickname"].orEmpty() to (p["isReal"] == "true")) == null) tellMembers(room)
        ok(roomJson(room, uid))
    }
    route("/chatRoomActivity/out") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        data.rooms[p["id"].orEmpty()]?.let { if (it.members.remove(uid) != null) tellMembers(it) }
        ok(null)
    }

    route("/flashchat/add") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val text = p["text"].orEmpty().trim()
        if (text.isEmpty()) return@route fail(44, "empty flash card")
        val card = RoomsData.Card(UUID.randomUUID().toString(), uid, text, p["photos"]?.let { gson.fromJson(it, Any::class.java) },
            p["audio"]?.let { gson.fromJson(it, Any::class.java) }, p["nickname"].orEmpty(), p["isReal"] == "true",
            feed.nextScore())
        data.cards[card.id] = card
        ok(null)
    }
    route("/flashchat/edit") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val card = data.cards[p["id"].orEmpty()]?.takeIf { !it.deleted && it.owner == uid } ?: return@route fail(45, "no such flash card of yours")
        p["text"]?.trim()?.let { if (it.isEmpty()) return@route fail(44, "empty flash card") else card.text = it }
        p["photos"]?.let { card.photos = gson.fromJson(it, Any::class.java) }
        p["audio"]?.let { card.audio = gson.fromJson(it, Any::class.java) }
        p["isReal"]?.let { card.isReal = it == "true" }
        ok(null)
    }
    route("/flashchat/delete") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val card = data.cards[p["id"].orEmpty()]?.takeIf { !it.deleted && it.owner == uid } ?: return@route fail(45, "no such flash card of yours")
        card.deleted = true
        ok(null)
    }
    route("/flashchat/detail") { p, token ->
        data.cards[p["id"].orEmpty()]?.takeIf { !it.deleted }?.let { ok(cardJson(it, userIdOf(token))) } ?: fail(46, "no such flash card")
    }
    route("/flashchat/listByUser") { _, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(data.cards.values.filter { !it.deleted && it.owner == uid }.sortedByDescending { it.score }.map { cardJson(it, uid) })
    }
    // Others' cards, newest first: of the genders and ages chosen, and with sameCity those whose real profile
    // names the viewer's city.
    route("/flashchat/listFeed") { p, token ->
        val viewer = userIdOf(token)
        val genders = choice(p["gender"], 2)
        val ages = choice(p["age"], 7)
        val city = if (p["sameCity"] == "true") people.profiles[viewer.orEmpty()]?.get("city") ?: return@route ok(emptyList<Any>()) else null
        ok(page(data.cards.values.filter { c ->
            !c.deleted && c.owner != viewer && fits(c.owner, genders, ages) && (city == null || people.profiles[c.owner]?.get("city") == city)
        }, p["lastScore"]) { it.score }.map { cardJson(it, viewer) })
    }
    route("/flashchat/report") { p, token ->
        userIdOf(token) ?: return@route fail(401, "not signed in")
        if (!data.cards.containsKey(p["id"].orEmpty())) return@route fail(46, "no such flash card")
        data.reports += p["id"].orEmpty() to p["reason"].orEmpty()
        ok(null)
    }
    route("/flashchat/myStatus") { _, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(mapOf("isMatchOn" to (uid !in data.matchOff)))
    }
    route("/flashchat/setOnlineMatch") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        if (p["on"] == "false") data.matchOff += uid else data.matchOff -= uid
        ok(null)
    }
    // One waits to be matched with someone of one's filter who is waiting too, connected over IM and takes one;
    // when there is such a one, both get the session over IM.
    route("/flashchat/random/v3") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val im = imServer ?: return@route fail(47, "no IM server")
        val now = System.currentTimeMillis()
        val me = RoomsData.Waiting(now, choice(p["gender"], 2)?.map { it.toInt() }?.toSet(), choice(p["age"], 7))
        synchronized(data.waiting) {
            data.waiting.entries.removeIf { now - it.value.since > MATCH_WAIT_MS || !im.isOnline(it.key) }
            val other = data.waiting.entries.firstOrNull { (them, w) ->
                them != uid && them !in data.matchOff && fits(them, me.genders?.map { it.toString() }?.toSet(), me.ages) &&
                    fits(uid, w.genders?.map { it.toString() }?.toSet(), w.ages)
            }?.key
            if (other == null) {
                data.waiting[uid] = me
            } else {
                data.waiting.remove(other)
                val sid = im.sessionOf(uid, other)
                im.push(uid, matchCommand(sid, uid, other, ""))
                im.push(other, matchCommand(sid, other, uid, p["nickname"].orEmpty()))
            }
        }
        ok(null)
    }
}

// Stand-in server, people area: real profiles and follows, groups and albums, in memory.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.RoomStat
import com.google.gson.Gson
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The people state of one server. */
internal class PeopleData {
    /** A real profile is keyed by its user's id; its fields as the app sent them. */
    val profiles = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Follower id to the ids of the profiles it follows, with the score of each follow. */
    val follows = ConcurrentHashMap<String, MutableMap<String, Long>>()
    /** Groups by id: their settings as sent, members by user id with their nickname, blocked and unmasked users. */
    class StoredGroup(val id: String, val owner: String, val from: Int?, val createTime: Long,
                      val settings: MutableMap<String, Any?>, val members: MutableMap<String, String>,
                      val blocked: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap()),
                      val checkedIn: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap()),
                      val unmasked: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap()))
    val groups = ConcurrentHashMap<String, StoredGroup>()
    val reports = Collections.synchronizedList(mutableListOf<Pair<String, String>>())
    /** Invite codes handed out: the code to its group id and the member who asked for it. */
    val inviteCodes = ConcurrentHashMap<String, Pair<String, String>>()
    /** Balances by user id; nobody is credited here (no pay channel reports back), so 0 until set. */
    val balances = ConcurrentHashMap<String, Int>()
}

private val peopleByServer = ConcurrentHashMap<StandInServer, PeopleData>()

internal val StandInServer.people: PeopleData get() = peopleByServer.getOrPut(this) { PeopleData() }

private val gson = Gson()

/** A photo field sent as JSON, read back as an object. */
private fun photoOf(json: String?): Any? = json?.takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) }

private fun StandInServer.profileJson(id: String, viewer: String?): Map<String, Any?>? {
    val p = people.profiles[id] ?: return null
    val followers = people.follows.values.count { id in it }
    return p + mapOf("id" to id, "uid" to id, "isReal" to true, "followedNum" to followers,
        "followNum" to people.follows[id].orEmpty().size,
        "isFollowed" to (viewer != null && id in people.follows[viewer].orEmpty()),
        "realDiaryNum" to feed.diaries.values.count { it.owner == id && it.isReal }, "desc" to emptyList<String>())
}

private fun groupJson(g: PeopleData.StoredGroup, viewer: String): Map<String, Any?> = mapOf(
    "id" to g.id, "name" to g.settings["name"], "noticeStart" to (g.settings["rule"] ?: ""), "owner" to g.owner,
    "createTime" to g.createTime, "lastTime" to g.createTime, "lastMessage" to "",
    "faved" to (g.settings["fave"] == "true"), "noDisturbing" to (g.settings["noDisturbing"] == "true"),
    "allowInvite" to (g.settings["allowInvite"] != "false"), "allowJoin" to (g.settings["allowJoin"] != "false"),
    "memberCount" to g.members.size, "isFull" to false, "score" to g.createTime.toString(),
    "me" to mapOf("uid" to viewer, "gender" to 0, "nickname" to g.members[viewer], "status" to 0),
    "background" to photoOf(g.settings["background"] as String?), "checkIn" to (viewer in g.checkedIn))

/** Tells a group's members its stat: the members with their nicknames, its name and rule. */
private fun StandInServer.tellMembers(g: PeopleData.StoredGroup) = imServer?.post(statMessage(CommandMessage.Type.GROUP, g.id, g.owner,
    g.members, RoomStat.newBuilder().setName(g.settings["name"] as String).setRule(g.settings["rule"] as String? ?: "")))

internal fun StandInServer.peopleRoutes() {
    route("/business/userBalance/detail") { _, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val balance = people.balances[uid] ?: 0
        ok(mapOf("balance" to balance, "hasCharged" to (balance > 0)))
    }
    route("/realProfile/set") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val profile = people.profiles.getOrPut(uid) { Collections.synchronizedMap(HashMap()) }
        p["name"]?.let { profile["nickname"] = it }
        p["birthday"]?.let { profile["birthday"] = it }
        p["city"]?.let { profile["city"] = it }
        p["interactUseReal"]?.let { profile["interactUseReal"] = it == "true" }
        p["avatar"]?.let { profile["avatar"] = photoOf(it) }
        p["bgImg"]?.let { profile["bgImg"] = photoOf(it) }
        p["emotionTagId"]?.let { id -> profile["emotionTag"] = EMOTION_TAGS.flatMap { it.second }.firstOrNull { it["id"] == id } }
        ok(null)
    }
    route("/realProfile/get") { p, token ->
        profileJson(p["id"].orEmpty(), userIdOf(token))?.let { ok(it) } ?: fail(20, "no such real profile")
    }
    route("/realProfile/follow") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val id = p["id"].orEmpty()
        if (!people.profiles.containsKey(id)) return@route fail(20, "no such real profile")
        if (id == uid) return@route fail(21, "can't follow oneself")
        val score = feed.nextScore()
        if (people.follows.getOrPut(uid) { ConcurrentHashMap() }.putIfAbsent(id, score) == null) {
            // The followed profile's owner is told, with the follower's real profile when it has one.
            feed.messages.getOrPut(id) { mutableListOf() }.add(mapOf("id" to UUID.randomUUID().toString(), "type" to 8,
                "title" to "${people.profiles[uid]?.get("nickname") ?: "有人"} 关注了你的真身",
                "realProfile" to profileJson(uid, id), "createTime" to System.currentTimeMillis(), "score" to score.toString()))
        }
        ok(null)
    }
    // The users behind a follow message of the viewer: its real followers, and how many have no real profile.
    fun followersOf(uid: String, messageId: String?): List<String>? =
        if (feed.messages[uid].orEmpty().none { it["id"] == messageId }) null
        else people.follows.filterValues { uid in it }.keys.toList()
    route("/message/listByRealFollow") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val followers = followersOf(uid, p["id"]) ?: return@route fail(40, "no such message")
        ok(followers.mapNotNull { profileJson(it, uid) })
    }
    route("/message/followMaskCount") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val followers = followersOf(uid, p["id"]) ?: return@route fail(40, "no such message")
        ok(mapOf("maskCount" to followers.count { !people.profiles.containsKey(it) }))
    }
    // One's own lists on the profile tab: alias diaries, liked diaries; no pay channel reports back, so no charge records.
    route("/diary/listByUser") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(page(feed.diaries.values.filter { !it.deleted && it.owner == uid && !it.isReal }, p["lastScore"]) { it.score }
            .map { diaryJson(it, uid) })
    }
    route("/feed/listLike") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(page(feed.diaries.values.filter { !it.deleted && uid in it.likes }, p["lastScore"]) { it.score }
            .map { diaryJson(it, uid) })
    }
    route("/business/chargeRecord/list") { _, token ->
        if (userIdOf(token) == null) fail(401, "not signed in") else ok(emptyList<Any>())
    }
    route("/realProfile/unfollow") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        people.follows[uid]?.remove(p["id"].orEmpty())
        ok(null)
    }
    route("/realProfile/listMyFollow") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val followed = people.follows[uid].orEmpty().entries.toList()
        ok(page(followed, p["lastScore"]) { it.value }.mapNotNull { f ->
            profileJson(f.key, uid)?.plus("score" to f.value.toString())
        })
    }
    route("/realProfile/emotionTagList") { _, _ ->
        ok(EMOTION_TAGS.map { mapOf("name" to it.first, "list" to it.second) })
    }
    // The stand-in serves no flash chat cards: a profile's top card is always absent.
    route("/flashchat/profileCard") { _, _ -> ok(null) }
    // Upload tokens in the image store's form (key:sign:policy), the policy naming the bucket and deadline.
    route("/qiniu/photoToken") { _, token ->
        if (userIdOf(token) == null) return@route fail(401, "not signed in")
        val policy = "{\"scope\":\"photos\",\"deadline\":${System.currentTimeMillis() / 1000 + 3600}}"
        // The image store's own upload tokens put the account's access key first and, in the
        // middle, a URL-safe Base64 HMAC-SHA1 of the encoded policy keyed with the account's
        // secret key. Here the first part is always "standin" and the middle part is a random
        // UUID, so nothing signs the policy.
        ok(mapOf("token" to "standin:" + UUID.randomUUID() + ":" +
            Base64.getUrlEncoder().encodeToString(policy.toByteArray())))
    }
    route("/group/create/v2") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        if (p["name"].isNullOrBlank()) return@route fail(30, "empty group name")
        val g = PeopleData.StoredGroup(UUID.randomUUID().toString(), uid, p["from"]?.toIntOrNull(), feed.nextScore(),
            Collections.synchronizedMap(HashMap<String, Any?>(mapOf("name" to p["name"]))), ConcurrentHashMap(mapOf(uid to p["nickname"].orEmpty())))
        people.groups[g.id] = g
        tellMembers(g)
        ok(groupJson(g, uid))
    }
    // The caller's groups (listSelf: those the IM sync at start stores).
    for (path in listOf("/group/list", "/group/listSelf")) route(path) { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val mine = people.groups.values.filter { it.members.containsKey(uid) }
        ok(page(mine, p["lastScore"]) { it.createTime }.map { groupJson(it, uid) })
    }
    route("/group/update") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val g = people.groups[p["id"].orEmpty()]?.takeIf { it.members.containsKey(uid) } ?: return@route fail(31, "not in this group")
        p["nickname"]?.let { g.members[uid] = it }
        val groupWide = listOf("name", "rule", "allowInvite", "allowJoin", "background", "avatar")
        if (uid != g.owner && groupWide.any { p.containsKey(it) }) return@route fail(32, "only the owner may change the group")
        (groupWide + listOf("fave", "noDisturbing")).forEach { k -> p[k]?.let { g.settings[k] = it } }
        if (p["checkIn"] == "true") g.checkedIn.add(uid)
        ok(null)
    }
    route("/group/checkIn") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val g = people.groups[p["id"].orEmpty()]?.takeIf { it.members.containsKey(uid) } ?: return@route fail(31, "not in this group")
        g.checkedIn.add(uid)
        ok(null)
    }
    route("/group/unmask") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val g = people.groups[p["id"].orEmpty()]?.takeIf { it.members.containsKey(uid) } ?: return@route fail(31, "not in this group")
        g.unmasked.add(uid)
        ok(null)
    }
    route("/group/kick") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val g = people.groups[p["id"].orEmpty()] ?: return@route fail(31, "no such group")
        if (g.owner != uid || p["uid"] == uid) return@route fail(32, "only the owner may remove others")
        g.members.remove(p["uid"].orEmpty())
        tellMembers(g)
        ok(null)
    }
    route("/group/block") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val g = people.groups[p["id"].orEmpty()] ?: return@route fail(31, "no such group")
        if (g.owner != uid) return@route fail(32, "only the owner may block")
        g.members.remove(p["uid"].orEmpty())
        g.blocked.add(p["uid"].orEmpty())
        tellMembers(g)
        ok(null)
    }
    route("/group/report") { p, token ->
        if (userIdOf(token) == null) return@route fail(401, "not signed in")
        if (!people.groups.containsKey(p["id"].orEmpty())) return@route fail(31, "no such group")
        people.reports.add(p["id"].orEmpty() to p["reason"].orEmpty())
        ok(null)
    }
    route("/group/genInviteCode") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val g = people.groups[p["id"].orEmpty()]?.takeIf { it.members.containsKey(uid) } ?: return@route fail(31, "not in this group")
        if (uid != g.owner && g.settings["allowInvite"] == "false") return@route fail(33, "inviting is closed in this group")
        val code = people.inviteCodes.entries.firstOrNull { it.value == g.id to uid }?.key
            ?: generateSequence { UUID.randomUUID().toString().replace("-", "").take(6).uppercase() }
                .first { !people.inviteCodes.containsKey(it) }.also { people.inviteCodes[it] = g.id to uid }
        ok(mapOf("code" to code, "content" to "${g.settings["name"]}: $code"))
    }
    route("/group/watch") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val g = people.groups[p["id"].orEmpty()] ?: return@route fail(31, "no such group")
        ok(groupJson(g, uid))
    }
    route("/group/join/v2") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val g = people.groups[p["id"].orEmpty()] ?: return@route fail(31, "no such group")
        if (uid in g.blocked) return@route fail(34, "blocked from this group")
        // The inviter is named by a member's id or by an invite code of this group.
        val invited = p["inviter"]?.let { g.members.containsKey(it) || people.inviteCodes[it]?.first == g.id } == true
        if (!invited && g.settings["allowJoin"] == "false") return@route fail(35, "this group takes members by invitation only")
        if (g.members.putIfAbsent(uid, p["nickname"].orEmpty()) == null) tellMembers(g)
        ok(groupJson(g, uid))
    }
    route("/diary/listByRealProfile") { p, token ->
        val uid = p["uid"].orEmpty()
        val diaries = feed.diaries.values.filter { it.owner == uid && it.isReal }
        ok(page(diaries, p["lastScore"]) { it.score }.map { diaryJson(it, userIdOf(token)) })
    }
}

/** The emotion tags a real profile picks from, by group. */
private val EMOTION_TAGS = listOf(
    "status" to listOf(mapOf("id" to "1", "name" to "single"), mapOf("id" to "2", "name" to "in love")))

// Stand-in server, people area: real profiles and follows, groups and albums, in memory.
package club.zenvotor.yiguan.standin

import com.google.gson.Gson
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/** The people state of one server. */
internal class PeopleData {
    /** A real profile is keyed by its user's id; its fields as the app sent them. */
    val profiles = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Follower id to the ids of the profiles it follows, with the score of each follow. */
    val follows = ConcurrentHashMap<String, MutableMap<String, Long>>()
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

internal fun StandInServer.peopleRoutes() {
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
        people.follows.getOrPut(uid) { ConcurrentHashMap() }.putIfAbsent(id, feed.nextScore())
        ok(null)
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
    route("/diary/listByRealProfile") { p, token ->
        val uid = p["uid"].orEmpty()
        val diaries = feed.diaries.values.filter { it.owner == uid && it.isReal }
        ok(page(diaries, p["lastScore"]) { it.score }.map { feed.diaryJson(it, userIdOf(token)) })
    }
}

/** The emotion tags a real profile picks from, by group. */
private val EMOTION_TAGS = listOf(
    "status" to listOf(mapOf("id" to "1", "name" to "single"), mapOf("id" to "2", "name" to "in love")))

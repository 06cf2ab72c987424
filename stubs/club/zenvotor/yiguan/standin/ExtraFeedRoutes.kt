// Stand-in server, more of the feed: the default mood, alias diaries, home banners and the poison and cure props, in memory.
package club.zenvotor.yiguan.standin

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The banners and props of one server. */
internal class ExtraFeedData {
    /** Home banners as the operator posts them (id, picture, link), and the ids each user closed. */
    val banners = CopyOnWriteArrayList<Map<String, String>>()
    val dismissed = ConcurrentHashMap<String, MutableSet<String>>()
    /** Poison and cure props held by user id: no shop credits them here, so 0 until set. */
    val poison = ConcurrentHashMap<String, Int>()
    val cure = ConcurrentHashMap<String, Int>()
    /** Until when each poisoned user may not comment. */
    val silencedUntil = ConcurrentHashMap<String, Long>()

    fun silenced(uid: String) = (silencedUntil[uid] ?: 0) > System.currentTimeMillis()
}

private val extraByServer = ConcurrentHashMap<StandInServer, ExtraFeedData>()

internal val StandInServer.extraFeed: ExtraFeedData get() = extraByServer.getOrPut(this) { ExtraFeedData() }

/** The operator's side: a home banner showing [picture] that opens [link]. Returns its id. */
fun StandInServer.addBanner(picture: String, link: String): String =
    UUID.randomUUID().toString().also { extraFeed.banners += mapOf("id" to it, "picture" to picture, "link" to link) }

/** The props of [uid] as the user's detail carries them (UserProp). */
internal fun StandInServer.propsJson(uid: String): Map<String, Any?> = mapOf("id" to uid,
    "poisonNum" to (extraFeed.poison[uid] ?: 0), "cureNum" to (extraFeed.cure[uid] ?: 0), "poisonTime" to extraFeed.silencedUntil[uid])

internal fun StandInServer.extraFeedRoutes() {
    // The mood of the caller's latest diary that names one; none for a new writer (the screen then asks for one).
    route("/mood/default") { _, token ->
        val uid = userIdOf(token)
        ok(feed.diaries.values.filter { !it.deleted && it.owner == uid && it.mid != null }.maxByOrNull { it.score }?.mid
            ?.let { mapOf("id" to it, "name" to it) })
    }
    // The caller's diaries written under an alias, newest first.
    route("/diary/listByShadowProfile") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(page(feed.diaries.values.filter { !it.deleted && it.owner == uid && !it.isReal }, p["lastScore"]) { it.score }
            .map { diaryJson(it, uid) })
    }
    route("/banner/list") { _, token ->
        val closed = extraFeed.dismissed[userIdOf(token)].orEmpty()
        ok(extraFeed.banners.filter { it["id"] !in closed })
    }
    route("/banner/dismiss") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        if (extraFeed.banners.none { it["id"] == p["id"] }) return@route fail(18, "no such banner")
        extraFeed.dismissed.getOrPut(uid) { ConcurrentHashMap.newKeySet() }.add(p["id"]!!)
        ok(null)
    }
    // One poison silences the writer of a comment on the diary for 12 hours.
    route("/comment/poison") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val c = feed.comment(p["commentId"])?.takeIf { it.first.id == p["diaryId"] }?.second ?: return@route fail(13, "no such comment")
        if (c["uid"] == uid) return@route fail(14, "your own comment")
        if ((extraFeed.poison[uid] ?: 0) <= 0) return@route fail(19, "没有毒药了")
        extraFeed.poison.merge(uid, -1, Int::plus)
        extraFeed.silencedUntil[c["uid"] as String] = System.currentTimeMillis() + 12 * 3600_000L
        ok(null)
    }
    // One cure ends the caller's poisoning.
    route("/prop/cure") { _, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        if ((extraFeed.cure[uid] ?: 0) <= 0) return@route fail(19, "没有解药了")
        if (!extraFeed.silenced(uid)) return@route fail(20, "你没有中毒")
        extraFeed.cure.merge(uid, -1, Int::plus)
        extraFeed.silencedUntil.remove(uid)
        ok(null)
    }
}

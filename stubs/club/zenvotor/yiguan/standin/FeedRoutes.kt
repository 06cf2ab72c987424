// Stand-in server, feed area: diaries, comments and the messages they send their owners, in memory.
package club.zenvotor.yiguan.standin

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** The feed state of one server. */
internal class FeedData {
    class StoredDiary(val id: String, val owner: String, val text: String, val mid: String?, val tid: String?,
                      val isReal: Boolean, val score: Long, val comments: MutableList<Map<String, Any?>> = mutableListOf())

    val diaries = ConcurrentHashMap<String, StoredDiary>()
    /** Interactive messages per user, newest last. */
    val messages = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    private val clock = AtomicLong()

    /** Rising numbers that order items; a page asks for those below its lastScore. */
    fun nextScore() = clock.incrementAndGet()
}

private val feeds = ConcurrentHashMap<StandInServer, FeedData>()

internal val StandInServer.feed: FeedData get() = feeds.getOrPut(this) { FeedData() }

internal const val PAGE_SIZE = 20

/** Newest first, those scored below [lastScore] when it is given. */
internal fun <T> page(items: List<T>, lastScore: String?, scoreOf: (T) -> Long): List<T> {
    val below = lastScore?.toLongOrNull()
    return items.filter { below == null || scoreOf(it) < below }.sortedByDescending(scoreOf).take(PAGE_SIZE)
}

internal fun FeedData.diaryJson(d: FeedData.StoredDiary, viewer: String?): Map<String, Any?> = mapOf(
    "id" to d.id, "text" to d.text, "isSelf" to (d.owner == viewer), "createTime" to d.score,
    "commentedNum" to d.comments.size, "score" to d.score.toString(),
    "mood" to d.mid?.let { mapOf("id" to it) }, "tag" to d.tid?.let { mapOf("id" to it) })

internal fun StandInServer.feedRoutes() {
    route("/diary/add/v2") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val text = p["text"].orEmpty()
        if (text.isBlank() && p["photos"].isNullOrEmpty()) return@route fail(10, "empty diary")
        val d = FeedData.StoredDiary(UUID.randomUUID().toString(), uid, text, p["mid"], p["tid"],
            p["isReal"] == "true", feed.nextScore())
        feed.diaries[d.id] = d
        ok(feed.diaryJson(d, uid))
    }
    route("/comment/add") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val d = feed.diaries[p["did"].orEmpty()] ?: return@route fail(11, "no such diary")
        val score = feed.nextScore()
        val comment = mapOf("id" to UUID.randomUUID().toString(), "text" to p["text"].orEmpty(),
            "nickname" to "", "isSelf" to true, "createTime" to score, "score" to score.toString())
        d.comments.add(comment + ("uid" to uid))
        if (d.owner != uid) {
            feed.messages.getOrPut(d.owner) { mutableListOf() }.add(mapOf("id" to UUID.randomUUID().toString(),
                "type" to 1, "diary" to feed.diaryJson(d, d.owner), "comment" to comment + ("isSelf" to false),
                "createTime" to score, "score" to score.toString()))
        }
        ok(comment)
    }
    route("/message/list") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(page(feed.messages[uid].orEmpty().toList(), p["lastScore"]) { (it["score"] as String).toLong() })
    }
    // The stand-in sends no system messages: the list is empty for every signed-in user.
    route("/systemMessage/list") { _, token ->
        if (userIdOf(token) == null) fail(401, "not signed in") else ok(emptyList<Any>())
    }
}

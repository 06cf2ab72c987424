// Stand-in server, feed area: diaries, comments, likes, reports and the messages comments send their owners, in memory.
package club.zenvotor.yiguan.standin

import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** The feed state of one server. */
internal class FeedData {
    class StoredDiary(val id: String, val owner: String, val text: String, val mid: String?, val tid: String?,
                      val isReal: Boolean, val score: Long, val comments: MutableList<Map<String, Any?>> = mutableListOf(),
                      val createTime: Long = System.currentTimeMillis()) {
        val likes: MutableSet<String> = ConcurrentHashMap.newKeySet()
        var deleted = false
    }

    val diaries = ConcurrentHashMap<String, StoredDiary>()
    /** Interactive messages per user, newest last. */
    val messages = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    /** Reports by diary or comment id: the reasons given. */
    val reports = ConcurrentHashMap<String, MutableList<String>>()
    /** Clovers given per comment id, and comment ids whose channel their diary's owner closed. */
    val clovers = ConcurrentHashMap<String, MutableSet<String>>()
    val bannedComments: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The moods each user keeps as favourites. */
    val favMoods = ConcurrentHashMap<String, MutableSet<String>>()
    /** What the writing area keeps for a diary beyond its text (pictures, audio, privacy), shown with it. */
    val extras = ConcurrentHashMap<String, Map<String, Any?>>()

    fun moodDiaries(mid: String?) = diaries.values.filter { !it.deleted && it.mid == mid }

    fun isLively(d: StoredDiary) = d.likes.isNotEmpty() || d.comments.isNotEmpty()

    fun live(id: String?) = diaries[id.orEmpty()]?.takeIf { !it.deleted }

    /** The comment [id] with the diary that holds it. */
    fun comment(id: String?) = diaries.values.firstNotNullOfOrNull { d -> d.comments.find { it["id"] == id }?.let { d to it } }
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

internal fun StandInServer.diaryJson(d: FeedData.StoredDiary, viewer: String?): Map<String, Any?> = mapOf(
    "id" to d.id, "text" to d.text, "isSelf" to (d.owner == viewer), "createTime" to d.createTime,
    "commentedNum" to d.comments.size, "score" to d.score.toString(),
    "likedNum" to d.likes.size, "isLiked" to (viewer in d.likes), "user" to writer(d),
    "mood" to d.mid?.let { mapOf("id" to it, "name" to it) }, "tag" to d.tid?.let { mapOf("id" to it, "name" to it) }) +
    feed.extras[d.id].orEmpty() + feed.detailJson(d.id, viewer)

/** Whom a diary shows as its writer: its real profile when written as one's real self and one has it, else the name it was written under. */
private fun StandInServer.writer(d: FeedData.StoredDiary): Map<String, Any?> {
    val real = people.profiles[d.owner]?.takeIf { d.isReal }
        ?: return mapOf("nickname" to feed.extras[d.id]?.get("nickname"), "isReal" to false)
    return mapOf("id" to d.owner, "nickname" to real["nickname"], "avatar" to real["avatar"], "gender" to genderOf(d.owner), "isReal" to true)
}

private val gson = Gson()

/** Whom a comment of [uid] shows: its real profile when written as one's real self and one has it, else its comment name (/user/edit). */
private fun StandInServer.commenter(uid: String, asReal: Boolean): Map<String, Any?> {
    val real = people.profiles[uid]?.takeIf { asReal }
    return mapOf("id" to uid.takeIf { real != null }, "isReal" to (real != null), "nickname" to
        (real?.get("nickname") ?: profiles[this]?.get(uid)?.get("commentNickname") ?: "用户${uid.take(4)}"))
}

internal fun StandInServer.feedRoutes() {
    route("/diary/add/v2") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val text = p["text"].orEmpty()
        // The app sends "[]" when there are no pictures.
        if (text.isBlank() && p["photos"]?.let { gson.fromJson(it, List::class.java) }.isNullOrEmpty()) return@route fail(10, "empty diary")
        val d = FeedData.StoredDiary(UUID.randomUUID().toString(), uid, text, p["mid"], p["tid"],
            p["isReal"] == "true", feed.nextScore())
        feed.diaries[d.id] = d
        keepWriting(d.id, uid, p)
        feed.openPoll(d.id, p["vote"])
        ok(diaryJson(d, uid))
    }
    route("/comment/add") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        if (extraFeed.silenced(uid)) return@route fail(21, "你已被禁言")
        val d = feed.diaries[p["did"].orEmpty()] ?: return@route fail(11, "no such diary")
        val score = feed.nextScore()
        val now = System.currentTimeMillis()
        val user = commenter(uid, p["isReal"] == "true")
        // A reply (replyTo: the id of a comment on this diary) names that comment's writer.
        val replied = d.comments.find { it["id"] == p["replyTo"] }?.get("user") as Map<*, *>?
        val comment = mapOf("id" to UUID.randomUUID().toString(), "text" to p["text"].orEmpty(),
            "nickname" to user["nickname"], "user" to user, "isSelf" to true, "createTime" to now, "score" to score.toString(),
            "isReply" to (replied != null), "replyToUser" to replied, "replyToUid" to replied?.get("id"),
            "replyToNickname" to replied?.get("nickname"))
        d.comments.add(comment + ("uid" to uid) + ("diaryOwner" to d.owner))
        if (d.owner != uid) {
            val diary = diaryJson(d, d.owner)
            feed.messages.getOrPut(d.owner) { mutableListOf() }.add(mapOf("id" to UUID.randomUUID().toString(),
                "type" to 1, "diary" to diary, "mood" to diary["mood"], "comment" to comment + ("isSelf" to false),
                "createTime" to now, "score" to score.toString()))
        }
        ok(comment)
    }
    route("/diary/detail") { p, token ->
        val d = feed.live(p["id"]) ?: return@route fail(11, "no such diary")
        ok(diaryJson(d, userIdOf(token)))
    }
    route("/diary/delete") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val d = feed.live(p["id"])?.takeIf { it.owner == uid } ?: return@route fail(11, "no such diary of yours")
        d.deleted = true
        ok(null)
    }
    for ((path, like) in listOf("/diary/like" to true, "/diary/unlike" to false)) route(path) { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val d = feed.live(p["id"]) ?: return@route fail(11, "no such diary")
        if (like) d.likes.add(uid) else d.likes.remove(uid)
        ok(null)
    }
    route("/diary/report") { p, token ->
        userIdOf(token) ?: return@route fail(401, "not signed in")
        feed.live(p["id"]) ?: return@route fail(11, "no such diary")
        feed.reports.getOrPut(p["id"]!!) { mutableListOf() }.add(p["reason"].orEmpty())
        ok(null)
    }
    route("/comment/list") { p, token ->
        val uid = userIdOf(token)
        val d = feed.live(p["did"]) ?: return@route fail(11, "no such diary")
        ok(page(d.comments.toList(), p["lastScore"]) { (it["score"] as String).toLong() }.map { c ->
            val clovers = feed.clovers[c["id"]].orEmpty()
            c - "uid" - "diaryOwner" + ("isSelf" to (c["uid"] == uid)) + ("giftedCloverNum" to clovers.size) + ("isGiftedClover" to (uid in clovers))
        })
    }
    // The comment's writer or the diary's owner may delete it.
    route("/comment/delete") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val (d, c) = feed.comment(p["id"]) ?: return@route fail(13, "no such comment")
        if (uid != c["uid"] && uid != d.owner) return@route fail(14, "not your comment")
        d.comments.remove(c)
        ok(null)
    }
    route("/comment/report") { p, token ->
        userIdOf(token) ?: return@route fail(401, "not signed in")
        feed.comment(p["id"]) ?: return@route fail(13, "no such comment")
        feed.reports.getOrPut(p["id"]!!) { mutableListOf() }.add(p["reason"].orEmpty())
        ok(null)
    }
    // The diary's owner closes the interactive channel of a comment on it.
    route("/comment/ban") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val (d, _) = feed.comment(p["id"]) ?: return@route fail(13, "no such comment")
        if (d.owner != uid) return@route fail(14, "not your diary")
        feed.bannedComments.add(p["id"]!!)
        ok(null)
    }
    route("/prop/giftClover") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        feed.comment(p["cmId"]) ?: return@route fail(13, "no such comment")
        if (!feed.clovers.getOrPut(p["cmId"]!!) { ConcurrentHashMap.newKeySet() }.add(uid)) return@route fail(15, "clover already given")
        ok(null)
    }
    // Tags are those that posted diaries name; a tag's name is its id, and none has an announced diary.
    route("/tag/detail") { p, _ ->
        val id = p["id"].orEmpty()
        if (feed.diaries.values.none { !it.deleted && it.tid == id }) return@route fail(16, "no such tag")
        ok(mapOf("id" to id, "name" to id))
    }
    route("/feed/listByTag") { p, token ->
        ok(page(feed.diaries.values.filter { !it.deleted && it.tid == p["tid"] }, p["lastScore"]) { it.score }.map { diaryJson(it, userIdOf(token)) })
    }
    // The recommended diaries of a tag: those liked or commented on.
    route("/feed/listRecommendByTag") { p, token ->
        ok(page(feed.diaries.values.filter { !it.deleted && it.tid == p["tid"] && feed.isLively(it) }, p["lastScore"]) { it.score }
            .map { diaryJson(it, userIdOf(token)) })
    }
    // Moods, like tags, are those that posted diaries name, each called by its id.
    route("/mood/detail") { p, token ->
        val id = p["id"].orEmpty()
        if (feed.moodDiaries(id).isEmpty()) return@route fail(17, "no such mood")
        ok(mapOf("id" to id, "name" to id, "faved" to (id in feed.favMoods[userIdOf(token)].orEmpty())))
    }
    for ((path, fav) in listOf("/mood/fav" to true, "/mood/unfav" to false)) route(path) { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val id = p["id"].orEmpty()
        if (feed.moodDiaries(id).isEmpty()) return@route fail(17, "no such mood")
        val favs = feed.favMoods.getOrPut(uid) { ConcurrentHashMap.newKeySet() }
        if (fav) favs.add(id) else favs.remove(id)
        ok(null)
    }
    route("/feed/list") { p, token ->
        ok(page(feed.moodDiaries(p["mid"]), p["lastScore"]) { it.score }.map { diaryJson(it, userIdOf(token)) })
    }
    route("/feed/listRecommend") { p, token ->
        ok(page(feed.moodDiaries(p["mid"]).filter { feed.isLively(it) }, p["lastScore"]) { it.score }.map { diaryJson(it, userIdOf(token)) })
    }
    // A mood's tags, the most used first; its top tags are the first three of them.
    for ((path, top) in listOf("/tag/list" to Int.MAX_VALUE, "/tag/listTop" to 3)) route(path) { p, _ ->
        ok(feed.moodDiaries(p["mid"]).mapNotNull { it.tid }.groupingBy { it }.eachCount().entries
            .sortedByDescending { it.value }.take(top).map { mapOf("id" to it.key, "name" to it.key) })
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

/** The home feed: all diaries, the lively ones, those of followed real profiles, the mood strip and hot tags. */
internal fun StandInServer.indexFeedRoutes() {
    val live = { feed.diaries.values.filter { !it.deleted } }
    route("/feed/listNew") { p, token ->
        ok(page(live(), p["lastScore"]) { it.score }.map { diaryJson(it, userIdOf(token)) })
    }
    route("/feed/listHot") { p, token ->
        ok(page(live().filter { feed.isLively(it) }, p["lastScore"]) { it.score }.map { diaryJson(it, userIdOf(token)) })
    }
    // Follows are of real profiles, so only their real diaries show here.
    route("/feed/listFollow") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val followed = people.follows[uid].orEmpty().keys
        ok(page(live().filter { it.isReal && it.owner in followed }, p["lastScore"]) { it.score }.map { diaryJson(it, uid) })
    }
    // Nothing posts star album categories to the stand-in: the list is empty (banners: ExtraFeedRoutes).
    route("/album/starRandom") { _, _ -> ok(emptyList<Any>()) }
    // Moods as diaries name them: tab 1 the most used, tab 2 one category of all, tab 3 the viewer's favourites.
    route("/mood/listAll/V2") { _, token ->
        val counts = live().mapNotNull { it.mid }.groupingBy { it }.eachCount()
        val moods = counts.entries.sortedByDescending { it.value }.map { mapOf("id" to it.key, "name" to it.key) }
        val favs = feed.favMoods[userIdOf(token)].orEmpty()
        ok(listOf(mapOf("name" to "hot", "tabId" to 1, "list" to moods.take(8)),
            mapOf("name" to "all", "tabId" to 2, "listAll" to listOf(mapOf("name" to "all", "list" to moods))),
            mapOf("name" to "fav", "tabId" to 3, "list" to moods.filter { it["id"] in favs })))
    }
    // Tags by their latest use, that diary's score being the tag's.
    route("/tag/listHot") { p, _ ->
        val latest = live().filter { it.tid != null }.groupBy { it.tid!! }.mapValues { (_, ds) -> ds.maxOf { it.score } }
        ok(page(latest.entries.toList(), p["lastScore"]) { it.value }.map { mapOf("id" to it.key, "name" to it.key, "score" to it.value.toString()) })
    }
}

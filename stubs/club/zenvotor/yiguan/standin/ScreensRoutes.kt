// Stand-in server, remaining screens: account deletion requests and the feedback letters, in memory.
package club.zenvotor.yiguan.standin

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** One feedback letter of a user's conversation on channel [ftype]; [fromUser] false for the staff's replies. */
internal class FeedbackLetter(val id: String, val uid: String, val ftype: Int, val type: Int, val content: String,
                              val fromUser: Boolean, val score: Long, val diary: Map<String, Any?>?)

private class ScreensData {
    /** Ids of the accounts whose deletion was applied for. */
    val deletionsApplied: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    val letters = CopyOnWriteArrayList<FeedbackLetter>()
    val clock = AtomicLong()
}

private val screensByServer = ConcurrentHashMap<StandInServer, ScreensData>()

private val StandInServer.screens: ScreensData get() = screensByServer.getOrPut(this) { ScreensData() }

internal val StandInServer.deletionsApplied: MutableSet<String> get() = screens.deletionsApplied

/** A letter scored after every earlier one (two letters in one millisecond still keep their order). */
private fun StandInServer.addLetter(uid: String, ftype: Int, type: Int, content: String, fromUser: Boolean,
                                    diary: Map<String, Any?>? = null): FeedbackLetter {
    val score = screens.clock.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }
    return FeedbackLetter("f$score", uid, ftype, type, content, fromUser, score, diary).also { screens.letters.add(it) }
}

private fun letterJson(l: FeedbackLetter): Map<String, Any?> = mapOf("id" to l.id, "type" to l.type,
    "content" to l.content, "createTime" to l.score, "isSelf" to l.fromUser, "score" to l.score.toString(),
    "diary" to l.diary)

/** The staff answers user [uid] on feedback channel [ftype] (1 normal, 2 blocked users). */
fun StandInServer.replyToFeedback(uid: String, ftype: Int, content: String) {
    addLetter(uid, ftype, 1, content, fromUser = false)
}

/** The recharge catalogue: price in fen and the shells it buys, as the pay centre's six tiles show them. */
private val CHARGE_CHOICES = listOf(600, 1800, 6800, 64800, 129800, 200000).map { mapOf("rmb" to it, "shell" to it / 10) }

internal fun StandInServer.screensRoutes() {
    route("/business/chargeChoice/list") { _, _ -> ok(CHARGE_CHOICES) }
    // The account is kept until the deletion runs; a later login reports that it is under way.
    route("/user/applyUserDeleteAccount") { _, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not logged in")
        deletionsApplied.add(uid)
        ok(null)
    }
    // Letters of types 1 (text), 2 (the key of an uploaded picture) and 4 (the id of a diary).
    route("/feedback/add") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not logged in")
        val ftype = p["ftype"]?.toIntOrNull() ?: return@route fail(400, "bad channel")
        val content = p["content"].orEmpty().trim()
        if (content.isEmpty()) return@route fail(400, "empty letter")
        val letter = when (p["type"]) {
            "1" -> addLetter(uid, ftype, 1, content, true)
            "2" -> if (writing.files.containsKey(content)) addLetter(uid, ftype, 2, baseUrl + content, true)
                   else return@route fail(400, "no uploaded picture under this key")
            "4" -> feed.live(content)?.let { addLetter(uid, ftype, 4, content, true, diaryJson(it, uid)) }
                   ?: return@route fail(400, "no such diary")
            else -> return@route fail(400, "unknown letter type")
        }
        ok(letterJson(letter))
    }
    route("/feedback/list") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not logged in")
        val ftype = p["ftype"]?.toIntOrNull()
        ok(page(screens.letters.filter { it.uid == uid && it.ftype == ftype }, p["lastScore"]) { it.score }.map(::letterJson))
    }
}

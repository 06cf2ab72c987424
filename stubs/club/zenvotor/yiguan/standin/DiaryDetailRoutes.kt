// Stand-in server, diary detail area: the polls diaries carry and the votes cast in them, in memory.
package club.zenvotor.yiguan.standin

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

/** A diary's poll: its options and the option each voter chose. */
internal class Poll(val options: List<String>) {
    val votes = ConcurrentHashMap<String, Int>()
}

private val pollsByFeed = ConcurrentHashMap<FeedData, ConcurrentHashMap<String, Poll>>()

internal val FeedData.polls: ConcurrentHashMap<String, Poll> get() = pollsByFeed.getOrPut(this) { ConcurrentHashMap() }

/** Opens diary [diaryId]'s poll from the editor's options, a JSON list of {"option": text} (or {"votes": that list}). */
internal fun FeedData.openPoll(diaryId: String, vote: String?) {
    val json = vote?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) } ?: return
    val list = if (json.isJsonObject) json.asJsonObject.getAsJsonArray("votes") else json.asJsonArray
    val options = list?.map { it.asJsonObject.get("option").asString }.orEmpty()
    if (options.isNotEmpty()) polls[diaryId] = Poll(options)
}

/**
 * The detail fields of a diary as [viewer] sees them: every diary here is published with its comments
 * open; a poll gives each option's share of the votes, the voters and the viewer's choice.
 */
internal fun FeedData.detailJson(diaryId: String, viewer: String?): Map<String, Any?> {
    val shown = mapOf("isPublish" to true, "isCommentOpen" to true)
    val poll = polls[diaryId] ?: return shown
    val total = poll.votes.size
    return shown + mapOf(
        "vote" to poll.options.mapIndexed { i, option ->
            mapOf("option" to option, "optionPercent" to if (total == 0) 0f else poll.votes.values.count { it == i }.toFloat() / total)
        },
        "voteUserNum" to total,
        "myVote" to listOfNotNull(poll.votes[viewer]))
}

internal fun StandInServer.diaryDetailRoutes() {
    // One vote a voter: voting again moves it; taking it back needs the option voted for.
    for ((path, cast) in listOf("/diary/vote" to true, "/diary/cancelVote" to false)) route(path) { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        feed.live(p["id"]) ?: return@route fail(11, "no such diary")
        val poll = feed.polls[p["id"]!!] ?: return@route fail(50, "the diary has no poll")
        val index = p["index"]?.toIntOrNull()?.takeIf { it in poll.options.indices } ?: return@route fail(51, "no such option")
        if (cast) poll.votes[uid] = index else if (!poll.votes.remove(uid, index)) return@route fail(52, "not your vote")
        ok(null)
    }
}

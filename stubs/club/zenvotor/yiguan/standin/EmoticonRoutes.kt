// Stand-in server, emoticons: each user's own emoticons (pictures of the image store), in the order the panel shows them, in memory.
package club.zenvotor.yiguan.standin

import com.google.gson.Gson
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

private val emoticonsByServer = ConcurrentHashMap<StandInServer, ConcurrentHashMap<String, MutableList<Map<String, Any?>>>>()

/** Each user's emoticons by user id, first shown first. */
internal val StandInServer.emoticons: ConcurrentHashMap<String, MutableList<Map<String, Any?>>>
    get() = emoticonsByServer.getOrPut(this) { ConcurrentHashMap() }

private val gson = Gson()

internal fun StandInServer.emoticonRoutes() {
    fun mine(token: String) = userIdOf(token)?.let { emoticons.getOrPut(it) { Collections.synchronizedList(mutableListOf()) } }
    fun ids(json: String?) = runCatching { gson.fromJson(json, Array<String>::class.java).toSet() }.getOrNull().orEmpty()
    route("/emoticon/getAll") { _, token ->
        val list = mine(token) ?: return@route fail(401, "not signed in")
        ok(synchronized(list) { list.toList() })
    }
    // Pictures already in the image store (key, size, hash) become emoticons in front, in the order sent; answers them.
    route("/emoticon/add") { p, token ->
        val list = mine(token) ?: return@route fail(401, "not signed in")
        val sent = runCatching { gson.fromJson(p["emoticons"], List::class.java) }.getOrNull().orEmpty().filterIsInstance<Map<*, *>>()
        val added = sent.filter { !(it["key"] as String?).isNullOrEmpty() }.map {
            mapOf("id" to UUID.randomUUID().toString(), "key" to it["key"], "url" to baseUrl + it["key"], "hash" to it["hash"],
                "width" to ((it["width"] as Number?)?.toInt() ?: 0), "height" to ((it["height"] as Number?)?.toInt() ?: 0))
        }
        if (added.isEmpty()) return@route fail(70, "no emoticon to add")
        list.addAll(0, added)
        ok(added)
    }
    route("/emoticon/moveToFront") { p, token ->
        val list = mine(token) ?: return@route fail(401, "not signed in")
        val ids = ids(p["ids"])
        synchronized(list) {
            val moved = list.filter { it["id"] in ids }
            list.removeAll(moved)
            list.addAll(0, moved)
        }
        ok(null)
    }
    route("/emoticon/delete") { p, token ->
        val list = mine(token) ?: return@route fail(401, "not signed in")
        val ids = ids(p["ids"])
        list.removeAll { it["id"] in ids }
        ok(null)
    }
}

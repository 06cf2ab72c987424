package club.zenvotor.yiguan.standin

import java.util.concurrent.ConcurrentHashMap

/** Profile fields of each account (by user id), as the user filled them in. */
internal val profiles = ConcurrentHashMap<StandInServer, ConcurrentHashMap<String, MutableMap<String, Any?>>>()

/** The signed-in user's details and their edits. */
internal fun StandInServer.accountRoutes() {
    val byId = profiles.getOrPut(this) { ConcurrentHashMap() }
    route("/user/detail") { _, token ->
        val id = userIdOf(token) ?: return@route fail(401, "not logged in")
        val phone = accounts.entries.firstOrNull { it.value.id == id }?.key
        ok(mapOf("id" to id, "phone" to phone, "userProp" to propsJson(id)) + byId[id].orEmpty())
    }
    route("/user/edit") { p, token ->
        val id = userIdOf(token) ?: return@route fail(401, "not logged in")
        val profile = byId.getOrPut(id) { ConcurrentHashMap() }
        p["gender"]?.toIntOrNull()?.let { profile["gender"] = it }
        p["birthday"]?.let { profile["birthday"] = it }
        p["commentNickname"]?.let { profile["commentNickname"] = it }
        p["filterWords"]?.let { profile["filterWords"] = com.google.gson.Gson().fromJson(it, List::class.java) }
        ok(null)
    }
}

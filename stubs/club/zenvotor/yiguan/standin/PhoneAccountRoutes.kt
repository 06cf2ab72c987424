// Stand-in server, account area: whether a phone is registered, registering with phone + password + code, binding a phone; in memory.
package club.zenvotor.yiguan.standin

import java.util.UUID

internal fun StandInServer.phoneAccountRoutes() {
    route("/user/hasRegistered") { p, _ -> ok(mapOf("hasRegistered" to accounts.containsKey(p["phone"].orEmpty()))) }
    route("/user/add") { p, _ ->
        val phone = p["phone"].orEmpty()
        val password = p["password"].orEmpty()
        if (accounts.containsKey(phone)) return@route fail(6, "this phone number is registered")
        if (password.length !in 6..20) return@route fail(5, "the password must have 6 to 20 characters")
        if (!takeCode(phone, p["vcode"])) return@route fail(2, "wrong verification code")
        val account = StandInServer.Account(UUID.randomUUID().toString(), password, "")
        accounts[phone] = account
        ok(tokenOf(account))
    }
    // The signed-in account moves to the new phone number and takes the password.
    route("/user/bindPhone") { p, token ->
        val id = userIdOf(token) ?: return@route fail(401, "not logged in")
        val phone = p["phone"].orEmpty()
        val password = p["password"].orEmpty()
        if (accounts.containsKey(phone)) return@route fail(6, "this phone number is registered")
        if (password.length !in 6..20) return@route fail(5, "the password must have 6 to 20 characters")
        if (!takeCode(phone, p["vcode"])) return@route fail(2, "wrong verification code")
        val old = accounts.entries.first { it.value.id == id }
        old.value.password = password
        accounts.remove(old.key)
        accounts[phone] = old.value
        ok(null)
    }
}

// Stand-in server, pay area: the charges a recharge opens, in memory (no pay channel reports back to it here).
package club.zenvotor.yiguan.standin

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** A charge opened for [uid]: [amount] fen through [provider]. */
internal class Charge(val uid: String, val provider: String, val amount: Int)

private val chargesByServer = ConcurrentHashMap<StandInServer, MutableMap<String, Charge>>()

private val StandInServer.charges: MutableMap<String, Charge> get() = chargesByServer.getOrPut(this) { ConcurrentHashMap() }

internal fun StandInServer.payRoutes() {
    route("/business/charge") { params, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not logged in")
        val amount = params["amount"]?.toIntOrNull()?.takeIf { it > 0 } ?: return@route fail(400, "bad amount")
        val provider = params["provider"].orEmpty()
        val no = UUID.randomUUID().toString().replace("-", "")
        charges[no] = Charge(uid, provider, amount)
        val prepay: Map<String, String> = if (provider == "alipay") {
            mapOf("orderInfo" to "out_trade_no=$no&total_amount=${amount / 100.0}")
        } else {
            mapOf("appid" to "", "noncestr" to no.take(16), "package" to "Sign=WXPay", "partnerid" to "",
                "prepayid" to no, "sign" to "", "timestamp" to (System.currentTimeMillis() / 1000).toString())
        }
        ok(mapOf("prepayData" to prepay, "ygTransactionNo" to no))
    }
}

// Stand-in for the app's API, IM HTTP and upload hosts, which can't be had: in-memory, plain JDK HTTP server.
package club.zenvotor.yiguan.standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.random.Random

/**
 * Answers in the app's envelope {code, msg, data} (ApiResponse). Start it by hand with main(), or
 * in a test with StandInServer(0).start() and point the app at [baseUrl] through -Dyiguan.server.
 */
class StandInServer(
    port: Int = 0,
    /** Newest build the upgrade check offers, and its version name. */
    private val latestBuild: Int = 316024,
    private val latestVersion: String = "3.16.14",
    /** Port of the IM socket handed out by /ip/list. */
    private val imSocketPort: Int = 0
) {
    internal class Account(val id: String, var password: String, var token: String)

    private val gson = Gson()
    internal val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    internal val accounts = ConcurrentHashMap<String, Account>()
    internal val codes = ConcurrentHashMap<String, String>()
    /** Every request's path and query as asked, in order (what a server's access log keeps). */
    internal val requestedUris = ConcurrentLinkedQueue<String>()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        route("/user/sendVCode/V2") { p, _ ->
            val phone = p["phone"].orEmpty()
            if (phone.length < 5) return@route fail(1, "invalid phone number")
            val code = String.format("%06d", Random.nextInt(1_000_000))
            codes[phone] = code
            println("stand-in: verification code for $phone (type ${p["type"]}) is $code")
            ok(null)
        }
        route("/user/phoneLoginOrRegister") { p, _ ->
            val phone = p["phone"].orEmpty()
            if (!takeCode(phone, p["vcode"])) return@route fail(2, "wrong verification code")
            val account = accounts.getOrPut(phone) { Account(UUID.randomUUID().toString(), "", "") }
            ok(tokenOf(account))
        }
        route("/user/login") { p, _ ->
            val account = accounts[p["phone"].orEmpty()]
            if (account == null || account.password.isEmpty() || account.password != p["password"]) {
                return@route fail(3, "wrong phone number or password")
            }
            ok(tokenOf(account))
        }
        route("/user/resetPassword") { p, _ ->
            val phone = p["phone"].orEmpty()
            val account = accounts[phone] ?: return@route fail(4, "no account for this phone number")
            if (p["password"].isNullOrEmpty()) return@route fail(5, "empty password")
            if (!takeCode(phone, p["vcode"])) return@route fail(2, "wrong verification code")
            account.password = p["password"]!!
            ok(tokenOf(account))
        }
        route("/user/boot") { _, token ->
            val signedIn = userIdOf(token) != null
            ok(mapOf(
                "YGT" to if (signedIn) token else "",
                "version" to mapOf("text" to "", "minVersion" to latestVersion, "url" to null, "source" to null,
                    "okButton" to true, "cancelButton" to true, "updateButton" to true),
                "advertisementVendor" to null,
                "userIsLiveHost" to false,
                "beta" to listOf("liveroom"),
                "abtest" to mapOf("action" to listOf("jumpToLatest"), "abtestInfo" to "standin-a"),
                "splashScreenAdDailyTimes" to 1,
                "diaryPageAdDisplayInterval" to 5,
                "clientIp" to "127.0.0.1"
            ))
        }
        // Pictures and voice notes are fetched from the upload host (WritingRoutes), which is this server.
        route("/system/config") { _, _ -> ok(mapOf("dynamic" to mapOf("image.domain" to baseUrl, "audio.domain" to baseUrl))) }
        route("/ip/list") { _, _ -> ok(listOf("127.0.0.1:${imServer?.port ?: imSocketPort}")) }
        // Absolute URL in ApiService; the setting sends it here too. Answers without the envelope.
        route("/1.0/settings/checkUpdate") { p, _ ->
            val build = p["buildNo"]?.toIntOrNull() ?: 0
            val newer = build < latestBuild
            mapOf("availableVersion" to latestVersion, "hasUpdate" to newer, "forceUpdate" to false,
                "downloadUrl" to if (newer) "${baseUrl}download/yiguan.apk" else "", "md5" to "",
                "releaseNotes" to if (newer) "build $latestBuild" else "")
        }
        feedRoutes()
        imRoutes(imSocketPort)
        peopleRoutes()
        indexFeedRoutes()
        writingRoutes()
        payRoutes()
        accountRoutes()
        diaryDetailRoutes()
        liveRoutes()
        phoneAccountRoutes()
        roomsRoutes()
        screensRoutes()
        roomChatRoutes()
        roomExtraRoutes()
        bgmRoutes()
        liveBadgeRoutes()
        liveAdminRoutes()
        chatActionRoutes()
        emoticonRoutes()
        extraFeedRoutes()
    }

    fun start(): StandInServer = apply { server.start() }

    fun stop() {
        server.stop(0)
        imServer?.stop()
    }

    /** The id of the account signed in with [token], or null. */
    internal fun userIdOf(token: String): String? =
        accounts.values.firstOrNull { token.isNotEmpty() && it.token == token }?.id

    /** The code last sent to [phone] and not yet used, as the phone would show it. */
    fun pendingCode(phone: String): String? = codes[phone]

    internal fun takeCode(phone: String, code: String?): Boolean =
        code != null && codes[phone] == code && codes.remove(phone, code)

    internal fun tokenOf(account: Account): Map<String, Any> {
        account.token = UUID.randomUUID().toString()
        return mapOf("YGT" to account.token, "isUserDeleteAccountUnderProcess" to (account.id in deletionsApplied))
    }

    internal fun ok(data: Any?) = mapOf("code" to 0, "msg" to "", "data" to data)

    internal fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg)

    /** Query and form fields together, and the YGT token header. */
    internal fun route(path: String, handler: (Map<String, String>, String) -> Any) {
        server.createContext(path) { exchange: HttpExchange ->
            exchange.use {
                if (exchange.requestURI.path != path) {
                    exchange.sendResponseHeaders(404, -1)
                    return@use
                }
                requestedUris.add(exchange.requestURI.toString())
                val params = HashMap<String, String>()
                parse(exchange.requestURI.rawQuery, params)
                parse(String(exchange.requestBody.readBytes(), Charsets.UTF_8), params)
                val token = exchange.requestHeaders.getFirst("YGT").orEmpty()
                val body = gson.toJson(handler(params, token)).toByteArray(Charsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
        }
    }

    private fun parse(encoded: String?, into: MutableMap<String, String>) {
        encoded?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val i = it.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            into[key] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }

    companion object {
        /** Usage: StandInServer [port] (default 8080); run the app with -Dyiguan.server=http://127.0.0.1:<port>/ */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: 8080
            val server = StandInServer(port, imSocketPort = port + 1).start()
            println("stand-in server at ${server.baseUrl}")
        }
    }
}

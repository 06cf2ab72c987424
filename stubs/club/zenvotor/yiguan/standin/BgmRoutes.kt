// Stand-in for the server's background music of live rooms: the tracks it offers and their files, in memory.
package club.zenvotor.yiguan.standin

import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

/** The tracks the server offers to hosts, by name: the bytes of each file. */
internal class BgmCatalogue {
    val tracks = ConcurrentHashMap<String, ByteArray>()
}

private val catalogues = ConcurrentHashMap<StandInServer, BgmCatalogue>()

internal val StandInServer.bgm: BgmCatalogue get() = catalogues.getOrPut(this) { BgmCatalogue() }

internal fun StandInServer.bgmRoutes() {
    route("/liveRoom/listBackgroundMusic") { _, _ ->
        ok(bgm.tracks.keys.sorted().map { mapOf("name" to it, "link" to "${baseUrl}bgm/file?name=${URLEncoder.encode(it, "UTF-8")}") })
    }
    server.createContext("/bgm/file") { exchange ->
        exchange.use {
            val name = exchange.requestURI.rawQuery.orEmpty().removePrefix("name=").let { URLDecoder.decode(it, "UTF-8") }
            val bytes = bgm.tracks[name]
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", "audio/mpeg")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
    }
}

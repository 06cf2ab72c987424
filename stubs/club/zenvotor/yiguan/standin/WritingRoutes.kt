// Stand-in server, writing area: diary edits, albums and the image store's upload host (uploads kept in memory).
package club.zenvotor.yiguan.standin

import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

/** The writing state of one server. */
internal class WritingData {
    class StoredAlbum(val id: String, val owner: String, var title: String, var photo: String?, var tagId: String?,
                      val createTime: Long) {
        val followers: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val diaries: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    val albums = ConcurrentHashMap<String, StoredAlbum>()
    /** Files the upload SDK sent, by key. */
    val files = ConcurrentHashMap<String, ByteArray>()

    fun albumOf(diaryId: String) = albums.values.firstOrNull { diaryId in it.diaries }
}

private val writingByServer = ConcurrentHashMap<StandInServer, WritingData>()

internal val StandInServer.writing: WritingData get() = writingByServer.getOrPut(this) { WritingData() }

/** The album tags an album is filed under, by category. */
private val ALBUM_TAGS = listOf(
    "life" to listOf(mapOf("id" to "11", "name" to "travel"), mapOf("id" to "12", "name" to "food")),
    "mind" to listOf(mapOf("id" to "21", "name" to "moods"), mapOf("id" to "22", "name" to "letters")))

private fun albumTag(id: String?) = ALBUM_TAGS.flatMap { it.second }.firstOrNull { it["id"] == id }

private fun StandInServer.albumJson(a: WritingData.StoredAlbum, viewer: String?): Map<String, Any?> = mapOf(
    "id" to a.id, "title" to a.title, "photo" to a.photo, "albumTag" to albumTag(a.tagId),
    "diaryNum" to a.diaries.count { feed.live(it) != null }, "followNum" to a.followers.size,
    "isFollowed" to (viewer in a.followers), "score" to a.createTime.toString(), "createTime" to a.createTime)

private fun StandInServer.diaryWithAlbum(d: FeedData.StoredDiary, viewer: String?) =
    diaryJson(d, viewer) + ("album" to writing.albumOf(d.id)?.let { albumJson(it, viewer) })

/**
 * Keeps what a diary is sent with beyond its text: its pictures and audio (keys into the upload
 * host, as the app sends them), who may see it and whether it takes comments (interact 0 private,
 * 1 no comments, 2 open), the name it is written under, and the album it is put into.
 */
internal fun StandInServer.keepWriting(diaryId: String, uid: String, p: Map<String, String>) {
    val gson = com.google.gson.Gson()
    val kept = feed.extras[diaryId].orEmpty().toMutableMap()
    p["photos"]?.takeIf { it.isNotEmpty() }?.let { kept["photos"] = gson.fromJson(it, List::class.java) }
    p["audio"]?.let { kept["audio"] = if (it.isEmpty()) null else gson.fromJson(it, Map::class.java) }
    p["nickname"]?.takeIf { it.isNotEmpty() }?.let { kept["nickname"] = it }
    p["interact"]?.toIntOrNull()?.let {
        kept["isPublish"] = it != 0
        kept["isCommentOpen"] = it == 2
    }
    feed.extras[diaryId] = kept
    writing.albums[p["albumId"].orEmpty()]?.takeIf { it.owner == uid }?.let { album ->
        writing.albums.values.forEach { it.diaries.remove(diaryId) }
        album.diaries.add(diaryId)
    }
}

internal fun StandInServer.writingRoutes() {
    route("/diary/edit/v2") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val d = feed.live(p["id"])?.takeIf { it.owner == uid } ?: return@route fail(11, "no such diary of yours")
        val edited = FeedData.StoredDiary(d.id, d.owner, p["text"] ?: d.text, d.mid, d.tid,
            p["isReal"]?.let { it == "true" } ?: d.isReal, d.score, d.comments, d.createTime)
        edited.likes.addAll(d.likes)
        feed.diaries[d.id] = edited
        keepWriting(d.id, uid, p)
        p["albumId"]?.let { aid ->
            writing.albums.values.forEach { it.diaries.remove(d.id) }
            writing.albums[aid]?.takeIf { it.owner == uid }?.diaries?.add(d.id)
        }
        ok(diaryWithAlbum(edited, uid))
    }
    route("/albumTag/all") { _, _ -> ok(ALBUM_TAGS.map { mapOf("name" to it.first, "list" to it.second) }) }
    route("/album/create") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        if (p["title"].isNullOrBlank()) return@route fail(40, "empty album title")
        val a = WritingData.StoredAlbum(java.util.UUID.randomUUID().toString(), uid, p["title"]!!,
            p["photo"]?.takeIf { it.isNotEmpty() }, p["albumTagId"], feed.nextScore())
        writing.albums[a.id] = a
        ok(albumJson(a, uid))
    }
    route("/album/edit") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val a = writing.albums[p["id"].orEmpty()]?.takeIf { it.owner == uid } ?: return@route fail(41, "no such album of yours")
        p["title"]?.takeIf { it.isNotBlank() }?.let { a.title = it }
        p["photo"]?.takeIf { it.isNotEmpty() }?.let { a.photo = it }
        p["albumTagId"]?.let { a.tagId = it }
        ok(albumJson(a, uid))
    }
    route("/album/delete") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        writing.albums[p["id"].orEmpty()]?.takeIf { it.owner == uid } ?: return@route fail(41, "no such album of yours")
        writing.albums.remove(p["id"])
        ok(null)
    }
    route("/album/detail") { p, token ->
        val a = writing.albums[p["id"].orEmpty()] ?: return@route fail(42, "the album was deleted")
        ok(albumJson(a, userIdOf(token)))
    }
    route("/album/myAll") { _, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(writing.albums.values.filter { it.owner == uid }.sortedByDescending { it.createTime }.map { albumJson(it, uid) })
    }
    route("/album/listMyFollow") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        ok(page(writing.albums.values.filter { uid in it.followers }, p["lastScore"]) { it.createTime }.map { albumJson(it, uid) })
    }
    for ((path, follow) in listOf("/album/follow" to true, "/album/unfollow" to false)) route(path) { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val a = writing.albums[p["id"].orEmpty()] ?: return@route fail(42, "the album was deleted")
        if (follow) a.followers.add(uid) else a.followers.remove(uid)
        ok(null)
    }
    // A diary (objType 1) is in one album at most: associating moves it.
    for ((path, join) in listOf("/album/associate" to true, "/album/unassociate" to false)) route(path) { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val a = writing.albums[p["id"].orEmpty()]?.takeIf { it.owner == uid } ?: return@route fail(41, "no such album of yours")
        val d = feed.live(p["objId"])?.takeIf { it.owner == uid } ?: return@route fail(11, "no such diary of yours")
        if (join) {
            writing.albums.values.forEach { it.diaries.remove(d.id) }
            a.diaries.add(d.id)
        } else {
            a.diaries.remove(d.id)
        }
        ok(null)
    }
    route("/feed/listByAlbum") { p, token ->
        val a = writing.albums[p["albumId"].orEmpty()] ?: return@route fail(42, "the album was deleted")
        ok(page(a.diaries.mapNotNull { feed.live(it) }, p["lastScore"]) { it.score }.map { diaryWithAlbum(it, userIdOf(token)) })
    }
    // A category lists the diaries of the albums filed under that album tag.
    route("/feed/listByStarAlbumCategory") { p, token ->
        val ids = writing.albums.values.filter { it.tagId == p["starAlbumCategoryId"] }.flatMap { it.diaries }
        ok(page(ids.mapNotNull { feed.live(it) }, p["lastScore"]) { it.score }.map { diaryWithAlbum(it, userIdOf(token)) })
    }
    // The image store's upload host: a multipart form (token, key, file) is kept under its key and
    // answered as the store does; a GET of /<key> gives the file back (pictures and voice notes alike).
    server.createContext("/") { exchange -> exchange.use { upload(it) } }
}

private fun StandInServer.upload(exchange: HttpExchange) {
    val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    if (exchange.requestMethod == "GET") {
        val file = writing.files[exchange.requestURI.path.removePrefix("/")]
        if (file == null) return exchange.sendResponseHeaders(404, -1)
        // A picture's URL asks for a size (?imageView2/…: the file as kept) or for its facts (?imageInfo).
        val body = if (exchange.requestURI.rawQuery == "imageInfo") imageInfo(file) else file
        exchange.sendResponseHeaders(200, body.size.toLong())
        return exchange.responseBody.write(body)
    }
    if (exchange.requestURI.path != "/" || !type.startsWith("multipart/form-data")) return exchange.sendResponseHeaders(404, -1)
    val fields = multipart(exchange.requestBody.readBytes(), type.substringAfter("boundary=").trim('"'))
    val token = fields["token"]?.let { String(it) }.orEmpty()
    val file = fields["file"]
    val answer = if (token.split(':').size != 3 || file == null) {
        mapOf("error" to "bad token or no file")
    } else {
        val key = fields["key"]?.let { String(it) } ?: Base64.getUrlEncoder().encodeToString(sha1(file))
        writing.files[key] = file
        mapOf("key" to key, "hash" to Base64.getUrlEncoder().encodeToString(sha1(file)))
    }
    val body = com.google.gson.Gson().toJson(answer).toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.responseHeaders.add("X-Reqid", java.util.UUID.randomUUID().toString())
    exchange.sendResponseHeaders(if (answer.containsKey("key")) 200 else 401, body.size.toLong())
    exchange.responseBody.write(body)
}

/** A kept file's size and, when it is a picture the JDK reads, its width and height (ImageInfo). */
private fun imageInfo(file: ByteArray): ByteArray {
    val image = runCatching { javax.imageio.ImageIO.read(file.inputStream()) }.getOrNull()
    return com.google.gson.Gson().toJson(mapOf("size" to file.size, "width" to image?.width, "height" to image?.height)).toByteArray()
}

private fun sha1(bytes: ByteArray) = MessageDigest.getInstance("SHA-1").digest(bytes)

/** The parts of a multipart body by their field name, each as the bytes it carries. */
private fun multipart(body: ByteArray, boundary: String): Map<String, ByteArray> {
    val text = String(body, Charsets.ISO_8859_1)
    return text.split("--$boundary").mapNotNull { part ->
        val head = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, head))?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substring(head + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }.toMap()
}

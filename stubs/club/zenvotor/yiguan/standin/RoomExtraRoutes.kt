// Stand-in server, chat-room question cards (the question tree, each room's queue of cards, the GAME_CARD it tells the room) and a group's remaining messages, in memory.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.CommandGroup
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.GameCardMessage
import club.zenvotor.im.protos.RemainMessage
import club.zenvotor.im.protos.RoomCommand
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A topic of the root question, leading to a question whose lines (id to text) one picks for a card. */
internal class CardTopic(val id: String, val title: String, val desc: String, val question: String, val multi: Boolean,
                         val lines: List<Pair<String, String>>)

/** A card added to a room: its line, text and who added it, in the order added. */
internal class RoomCard(val sequenceId: Int, val lineId: String, val content: String, val nickname: String)

private class QuestionCards {
    val topics = CopyOnWriteArrayList<CardTopic>()
    val queues = ConcurrentHashMap<String, MutableList<RoomCard>>()
}

private val cardsByServer = ConcurrentHashMap<StandInServer, QuestionCards>()
private val StandInServer.questionCards get() = cardsByServer.getOrPut(this) { QuestionCards() }

/** The operator's side: a topic with its question and lines. Returns the line ids in order. */
fun StandInServer.addCardTopic(title: String, question: String, lines: List<String>, multi: Boolean = false): List<String> {
    val topic = CardTopic(UUID.randomUUID().toString(), title, "", question, multi, lines.map { UUID.randomUUID().toString() to it })
    questionCards.topics += topic
    return topic.lines.map { it.first }
}

/** The cards added to [roomId], oldest first. */
internal fun StandInServer.roomCards(roomId: String): List<RoomCard> = questionCards.queues[roomId]?.toList().orEmpty()

private const val CARD_PAGE = 10

internal fun StandInServer.roomExtraRoutes() {
    val data = questionCards
    // The root question (no id) offers the topics; a topic's id gives its question and lines, a page after lastScore.
    route("/game/cardList") { p, _ ->
        rooms.rooms[p["activityId"].orEmpty()] ?: return@route fail(43, "no such room")
        val from = p["lastScore"]?.toIntOrNull()?.plus(1) ?: 0
        val id = p["id"].orEmpty()
        if (id.isEmpty()) {
            return@route ok(mapOf("type" to 2, "canMultiChoose" to false, "lines" to data.topics.drop(from).take(CARD_PAGE)
                .mapIndexed { i, t -> mapOf("id" to t.id, "title" to t.title, "content" to t.desc, "score" to (from + i).toString()) }))
        }
        val topic = data.topics.find { it.id == id } ?: return@route fail(50, "no such question")
        ok(mapOf("type" to 1, "canMultiChoose" to topic.multi, "title" to topic.question, "lines" to topic.lines.drop(from).take(CARD_PAGE)
            .mapIndexed { i, l -> mapOf("id" to l.first, "content" to l.second, "score" to (from + i).toString()) }))
    }
    // A member puts a card at the end of the room's queue; the room is told its first card and how many wait.
    route("/game/add") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val roomId = p["activityId"].orEmpty()
        val room = rooms.rooms[roomId] ?: return@route fail(43, "no such room")
        if (!room.members.containsKey(uid)) return@route fail(51, "not in this room")
        val topic = data.topics.find { t -> t.lines.any { it.first == p["cardId"] } } ?: return@route fail(50, "no such question")
        val content = p["content"].orEmpty()
        if (content.isBlank()) return@route fail(52, "empty card")
        val nickname = p["nickName"].orEmpty()
        val queue = data.queues.getOrPut(roomId) { mutableListOf() }
        val (first, size) = synchronized(queue) {
            queue += RoomCard(queue.size + 1, p["cardId"]!!, content, nickname)
            queue.first() to queue.size
        }
        val card = GameCardMessage.newBuilder().setType(GameCardMessage.Type.NORMAL)
            .setActionType(if (size == 1) GameCardMessage.ActionType.CARD else GameCardMessage.ActionType.UPDATE)
            .setSequenceId(first.sequenceId).setTitle(topic.question).setContent(first.content).setNickName(first.nickname)
            .setPageText("1/$size").setNotice("$nickname 添加了一张卡片")
        imServer?.post(CommandMessage.newBuilder().setType(CommandMessage.Type.ROOM).setCmdId(UUID.randomUUID().toString())
            .setRoomCommand(RoomCommand.newBuilder().setType(RoomCommand.Type.GAME_CARD).setRoomId(roomId).setGameCardMessage(card))
            .build())
        ok(null)
    }
    // The newest messages of a group above a REMAIN's level (-1: from the first), for a member; a CommandGroup in protobuf.
    server.createContext("/group/listMessages") { exchange ->
        exchange.use {
            val form = String(exchange.requestBody.readBytes(), Charsets.UTF_8).split('&').associate {
                it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val uid = userIdOf(exchange.requestHeaders.getFirst("YGT").orEmpty())
            val remain = runCatching { RemainMessage.parseFrom(Base64.getDecoder().decode(form["remain"].orEmpty())) }.getOrNull()
            if (uid == null || remain == null || people.groups[remain.sid]?.members?.containsKey(uid) != true) {
                exchange.sendResponseHeaders(400, -1)
                return@use
            }
            val messages = imServer?.storedAbove(CommandMessage.Type.GROUP, remain.sid, remain.startLv.toLongOrNull() ?: -1).orEmpty()
            val body = CommandGroup.newBuilder().addAllCommands(messages.takeLast(REMAIN_PAGE)).build().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }
}

private const val REMAIN_PAGE = 20

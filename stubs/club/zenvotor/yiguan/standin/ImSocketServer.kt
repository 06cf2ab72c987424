// Stand-in for the IM socket server, which can't be had: in-memory letters, group and chat-room messages.
package club.zenvotor.yiguan.standin

import club.zenvotor.im.protos.AckCommand
import club.zenvotor.im.protos.CommandGroup
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.ErrorMessage
import club.zenvotor.im.protos.MessageType
import club.zenvotor.im.protos.MsgCommand
import club.zenvotor.im.protos.PshCommand
import club.zenvotor.im.protos.PshType
import club.zenvotor.im.protos.RespCommand
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.SauthMessage
import club.zenvotor.im.protos.SessionMessage
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * Speaks the frames of LevelCommand. A connection must open with SAUTH (uid + a token the REST
 * stand-in issued); it is answered RESP SAUTH SUCCESS, or ERROR and closed. A MSG letter in a session
 * made by /chat/createSessionByRealProfile is stored for the other member with the next level of
 * that user, answered RESP MSG with the sender's cmd_id, and the other member, when online, gets
 * PSH SYNC MSG. A SYNC returns the stored letters above the given msgLv, newest first, then an ACK with the
 * newest level. A GROUP or ROOM message from a member of that group or room (as [memberships] tells) is
 * stored with the next level of the room, answered RESP MSG, and the other members online get PSH SYNC
 * GROUP/ROOM with its id; a SYNC of that psh type returns what lies above the levels it names. LIVE
 * messages of a live room's members go the same way (PSH SYNC LIVE). Pings are ignored. The PSH of a
 * session's first letter comes after a SESSION that tells the receiver of the session.
 */
class ImSocketServer(private val rest: StandInServer, port: Int) {
    private class Stored(val lv: Long, val command: CommandMessage)

    private val server = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress("127.0.0.1", port)) }
    private val online = ConcurrentHashMap<String, OutputStream>()
    private val mailboxes = ConcurrentHashMap<String, MutableList<Stored>>()
    /** Tells a user that letters wait in its box (PSH SYNC MSG). */
    private val syncLetters = CommandMessage.newBuilder().setType(CommandMessage.Type.PSH)
        .setPshCommand(PshCommand.newBuilder().setType(PshCommand.Type.SYNC).setPshType(PshType.MSG)).build()

    /** Session id to its two members. */
    val sessions = ConcurrentHashMap<String, Pair<String, String>>()

    /** A letter as the HTTP lists show it. */
    class Letter(val cmdId: String, val from: String, val type: Int, val text: String, val time: Long)

    /** Session id to its letters, oldest first. */
    val history = ConcurrentHashMap<String, MutableList<Letter>>()

    val port: Int get() = server.localPort

    /** Members of a group (GROUP) or chat room (ROOM) by its id, as the REST stand-in keeps them; null: none. */
    val memberships = ConcurrentHashMap<CommandMessage.Type, (String) -> Collection<String>?>()

    /** The STAT of a chat room (ROOM) or live room (LIVE) by its id as it stands now, which a sync of the room brings; null: none. */
    val stats = ConcurrentHashMap<CommandMessage.Type, (String) -> CommandMessage?>()
    /** Why a member of a room (by the room's id and the member's) may not speak there now; null: they may. */
    val refusals = ConcurrentHashMap<CommandMessage.Type, (String, String) -> String?>()
    private val roomBoxes = ConcurrentHashMap<Pair<CommandMessage.Type, String>, MutableList<Stored>>()
    /** The letter level each user was last acknowledged up to, kept in the ACKs of room syncs. */
    private val ackedMsgLv = ConcurrentHashMap<String, Long>()

    fun start(): ImSocketServer = apply {
        thread(name = "im-standin", isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    fun stop() = server.close()

    /** The session of [a] and [b], made on first use. */
    fun sessionOf(a: String, b: String): String =
        sessions.entries.firstOrNull { it.value == a to b || it.value == b to a }?.key
            ?: UUID.randomUUID().toString().also { sessions[it] = a to b }

    private fun serve(socket: Socket) = socket.use {
        val input = DataInputStream(socket.getInputStream().buffered())
        val output = socket.getOutputStream()
        var uid: String? = null
        try {
            while (true) {
                val frame = LevelCommand.readFrame(input)
                when (frame.type) {
                    MessageType.SAUTH -> {
                        val auth = SauthMessage.parseFrom(frame.body)
                        val ok = rest.userIdOf(auth.token).let { it != null && it == auth.uid }
                        send(output, resp("", RespCommand.Type.SAUTH, ok))
                        if (!ok) return@use
                        uid = auth.uid
                        online[auth.uid] = output
                    }
                    MessageType.COMMAND -> uid?.let { handle(it, output, CommandMessage.parseFrom(frame.body)) }
                    else -> Unit
                }
            }
        } catch (e: Exception) {
            // the client went away
        } finally {
            uid?.let { online.remove(it, output) }
        }
    }

    private fun handle(uid: String, output: OutputStream, command: CommandMessage) {
        when (command.type) {
            CommandMessage.Type.MSG -> {
                val members = sessions[command.msgCommand.sid]
                val to = members?.let { if (it.first == uid) it.second else it.first }
                if (members == null || uid !in members.toList() || to == null) {
                    send(output, resp(command.cmdId, RespCommand.Type.MSG, false))
                    return
                }
                val now = System.currentTimeMillis()
                store(to, command.toBuilder().setMsgCommand(command.msgCommand.toBuilder().setIsSelf(false).setTimestamp(now)).build())
                // the HTTP lists hold texts (server type 1) and pictures (2)
                val shown = when (command.msgCommand.type) {
                    MsgCommand.Type.TEXT -> 1 to command.msgCommand.textMsg.text
                    MsgCommand.Type.PIC -> 2 to command.msgCommand.picMessage.imageUrl
                    else -> null
                }
                var first = false
                if (shown != null) history.getOrPut(command.msgCommand.sid) { mutableListOf() }.let { list ->
                    synchronized(list) { first = list.isEmpty(); list += Letter(command.cmdId, uid, shown.first, shown.second, now) }
                }
                send(output, resp(command.cmdId, RespCommand.Type.MSG, true, now))
                online[to]?.let {
                    // A session's first letter also tells the receiver of the session, so the letters count unread on it.
                    if (first) send(it, newSession(command.msgCommand.sid, to, uid, shown!!.second, now), syncLetters) else send(it, syncLetters)
                }
            }
            CommandMessage.Type.GROUP, CommandMessage.Type.ROOM, CommandMessage.Type.LIVE -> relay(uid, output, command)
            CommandMessage.Type.SYNC -> {
                val sync = command.syncCommand
                val lettersToo = sync.pshType != PshType.ROOM && sync.pshType != PshType.GROUP && sync.pshType != PshType.LIVE
                val box = mailboxes[uid].orEmpty()
                val newer = if (!lettersToo) emptyList() else synchronized(box) { box.filter { it.lv > sync.msgLv } }
                val msgLv = if (lettersToo) (newer.lastOrNull()?.lv ?: sync.msgLv).also { ackedMsgLv[uid] = it }
                    else ackedMsgLv[uid] ?: sync.msgLv
                val ack = AckCommand.newBuilder().setRemain(false).setPshType(sync.pshType).setMsgLv(msgLv).setSystemLv(sync.systemLv)
                val rooms = roomsAbove(uid, CommandMessage.Type.ROOM, sync.roomLvMap) { id, lv -> ack.putRoomLv(id, lv) }
                val groups = roomsAbove(uid, CommandMessage.Type.GROUP, sync.groupLvMap) { id, lv -> ack.putGroupLv(id, lv) }
                val lives = roomsAbove(uid, CommandMessage.Type.LIVE, sync.liveLvMap) { id, lv -> ack.putLiveLv(id, lv) }
                // Letters newest first: the app takes a batch's first letter as its session's last (InsertLettersBySidLambda).
                val all = newer.map { it.command }.reversed() + rooms + groups + lives +
                    CommandMessage.newBuilder().setType(CommandMessage.Type.ACK).setAckCommand(ack).build()
                send(output, *all.toTypedArray())
            }
            else -> Unit
        }
    }

    fun isOnline(uid: String) = online.containsKey(uid)

    /** Session [sid] as its member [to] is told of it: [from]'s first letter [text], written at [time]. */
    private fun newSession(sid: String, to: String, from: String, text: String, time: Long) = CommandMessage.newBuilder()
        .setType(CommandMessage.Type.SESSION).setSessionMessage(SessionMessage.newBuilder().setId(sid).setType(0)
            .setLastMessage(text).setLastTime(time)
            .addSessionUsers(SessionMessage.SessionUser.newBuilder().setUid(to).setIsSelf(true).setNickname(rest.nicknameOf(to)))
            .addSessionUsers(SessionMessage.SessionUser.newBuilder().setUid(from).setIsSelf(false).setNickname(rest.nicknameOf(from))))
        .build()

    /** Sends [command] to [uid] when connected; false when not. */
    fun push(uid: String, command: CommandMessage): Boolean = online[uid]?.let { send(it, command); true } ?: false

    /** The letter [cmdId] that [from] sent in session [sid], as it waits in the other member's box; null if none. */
    fun letterOf(from: String, sid: String, cmdId: String): MsgCommand? {
        val members = sessions[sid]?.toList()?.takeIf { from in it } ?: return null
        val box = mailboxes[members.first { it != from }].orEmpty()
        return synchronized(box) { box.lastOrNull { it.command.cmdId == cmdId && it.command.msgCommand.sid == sid }?.command?.msgCommand }
    }

    /** Stores the MSG [command] for [uid] with its next letter level; [uid], when connected, is told to sync. */
    fun deliver(uid: String, command: CommandMessage) {
        store(uid, command)
        push(uid, syncLetters)
    }

    /** Keeps the MSG [command] in [uid]'s box under its next letter level. */
    private fun store(uid: String, command: CommandMessage) {
        val box = mailboxes.getOrPut(uid) { mutableListOf() }
        synchronized(box) {
            val lv = (box.lastOrNull()?.lv ?: 0) + 1
            box += Stored(lv, command.toBuilder().setMsgCommand(command.msgCommand.toBuilder().setLv(lv)).build())
        }
    }

    /** Stores a member's group or room message with the room's next level and tells the other members online. */
    private fun relay(uid: String, output: OutputStream, command: CommandMessage) {
        val roomId = command.roomCommand.roomId
        val members = memberships[command.type]?.invoke(roomId)?.toList()
        if (members == null || uid !in members) {
            send(output, resp(command.cmdId, RespCommand.Type.MSG, false))
            return
        }
        // A refused message fails with the reason, in an ERROR of the room.
        refusals[command.type]?.invoke(roomId, uid)?.let { reason ->
            send(output, resp(command.cmdId, RespCommand.Type.MSG, false), command.toBuilder().setRoomCommand(RoomCommand.newBuilder()
                .setType(RoomCommand.Type.ERROR).setRoomId(roomId).setErrorMessage(ErrorMessage.newBuilder().setErrorMsg(reason))).build())
            return
        }
        send(output, resp(command.cmdId, RespCommand.Type.MSG, true, post(command, uid)))
    }

    /** Stores a group, room or live message (a member's, or the server's own) with the room's next level and tells the members online but [except]; returns its time. */
    fun post(command: CommandMessage, except: String? = null): Long {
        val roomId = command.roomCommand.roomId
        val now = System.currentTimeMillis()
        val box = roomBoxes.getOrPut(command.type to roomId) { mutableListOf() }
        synchronized(box) {
            val lv = (box.lastOrNull()?.lv ?: 0) + 1
            val message = command.roomCommand.toBuilder().setTimestamp(now).setLv(lv).setLvStr(lv.toString())
            box += Stored(lv, command.toBuilder().setRoomCommand(message).build())
        }
        val psh = when (command.type) {
            CommandMessage.Type.GROUP -> PshType.GROUP
            CommandMessage.Type.LIVE -> PshType.LIVE
            else -> PshType.ROOM
        }
        memberships[command.type]?.invoke(roomId).orEmpty().filter { it != except }.forEach { member ->
            online[member]?.let {
                send(it, CommandMessage.newBuilder().setType(CommandMessage.Type.PSH)
                    .setPshCommand(PshCommand.newBuilder().setType(PshCommand.Type.SYNC).setPshType(psh).setId(roomId)).build())
            }
        }
        return now
    }

    /**
     * Withdraws the stored message of level [lv] from its room: [notice] of it goes to the members as a new message,
     * and no sync brings the message back; null when there is none.
     */
    fun withdraw(type: CommandMessage.Type, roomId: String, lv: Long, notice: (CommandMessage) -> CommandMessage): CommandMessage? {
        val box = roomBoxes[type to roomId] ?: return null
        val stored = synchronized(box) { box.firstOrNull { it.lv == lv } } ?: return null
        post(notice(stored.command))
        // taken out after the notice, so the room's newest level stays
        synchronized(box) { box.remove(stored) }
        return stored.command
    }

    /** The stored message of a group or room at level [lv], or null. */
    fun storedAt(type: CommandMessage.Type, roomId: String, lv: Long): CommandMessage? =
        storedAbove(type, roomId, lv - 1).firstOrNull()?.takeIf { it.roomCommand.lv == lv }

    /** The stored messages of a group or room above level [lv], oldest first. */
    fun storedAbove(type: CommandMessage.Type, roomId: String, lv: Long): List<CommandMessage> =
        roomBoxes[type to roomId].orEmpty().let { box -> synchronized(box) { box.filter { it.lv > lv }.map { it.command } } }

    /** The stored messages of each room of [levels] that [uid] is in, above the level given for it; [acked] gets each room's newest level. */
    private fun roomsAbove(uid: String, type: CommandMessage.Type, levels: Map<String, Long>,
                           acked: (String, Long) -> Unit): List<CommandMessage> = levels.flatMap { (roomId, lv) ->
        if (memberships[type]?.invoke(roomId)?.contains(uid) != true) return@flatMap emptyList()
        val box = roomBoxes[type to roomId].orEmpty()
        val newer = synchronized(box) { box.filter { it.lv > lv } }
        acked(roomId, newer.lastOrNull()?.lv ?: maxOf(lv, 0))
        newer.map { it.command } + listOfNotNull(stats[type]?.invoke(roomId))
    }

    private fun resp(cmdId: String, type: RespCommand.Type, ok: Boolean, time: Long = System.currentTimeMillis()) =
        CommandMessage.newBuilder().setType(CommandMessage.Type.RESP).setCmdId(cmdId).setRespCommand(
            RespCommand.newBuilder().setType(type).setTimestamp(time)
                .setStatus(if (ok) RespCommand.Status.SUCCESS else RespCommand.Status.ERROR)
        ).build()

    private fun send(output: OutputStream, vararg commands: CommandMessage) {
        val body = CommandGroup.newBuilder().addAllCommands(commands.toList()).build().toByteArray()
        synchronized(output) {
            runCatching { output.write(LevelCommand.frame(MessageType.COMMAND, body)); output.flush() }
        }
    }
}

private val imServers = ConcurrentHashMap<StandInServer, ImSocketServer>()

/** The IM socket server started beside this stand-in. */
internal val StandInServer.imServer: ImSocketServer? get() = imServers[this]

/** Starts the IM socket server on [imSocketPort] and adds the IM session routes. */
internal fun StandInServer.imRoutes(imSocketPort: Int) {
    val im = ImSocketServer(this, imSocketPort).start()
    imServers[this] = im
    // A session as [viewer] sees it: the other member by nickname, the last letter, and as unread the other's
    // letters since the viewer's last one.
    fun sessionJson(sid: String, viewer: String): Map<String, Any?> {
        val members = im.sessions.getValue(sid)
        val other = if (members.first == viewer) members.second else members.first
        val letters = im.history[sid]?.let { synchronized(it) { it.toList() } }.orEmpty()
        val last = letters.lastOrNull()
        return mapOf("id" to sid, "type" to 0, "nickname" to nicknameOf(other), "nicknameSelf" to nicknameOf(viewer),
            "lastMessage" to last?.text, "lastTime" to (last?.time ?: 0L), "unreadNum" to letters.takeLastWhile { it.from == other }.size,
            "user" to mapOf("id" to other, "nickname" to nicknameOf(other)), "userSelf" to mapOf("id" to viewer, "nickname" to nicknameOf(viewer)),
            "score" to last?.time?.toString())
    }
    // The session of the caller and another user: the one named, a diary's writer or a comment's.
    fun sessionWith(token: String, other: String?): Any {
        val uid = userIdOf(token) ?: return fail(401, "not signed in")
        if (other.isNullOrEmpty() || other == uid) return fail(6, "no such user")
        return ok(sessionJson(im.sessionOf(uid, other), uid))
    }
    route("/chat/createSessionByRealProfile") { p, token -> sessionWith(token, p["id"]) }
    route("/session/getByDiary") { p, token -> sessionWith(token, feed.live(p["did"])?.owner) }
    route("/session/getByComment") { p, token -> sessionWith(token, feed.comment(p["cmId"])?.second?.get("uid") as String?) }
    // The caller's sessions, the newest letter first; lastScore pages on to older ones.
    route("/session/list") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val before = p["lastScore"]?.toLongOrNull() ?: Long.MAX_VALUE
        ok(im.sessions.entries.filter { uid in it.value.toList() && !im.history[it.key].isNullOrEmpty() }
            .map { sessionJson(it.key, uid) }
            .filter { (it["lastTime"] as Long) < before }
            .sortedByDescending { it["lastTime"] as Long })
    }
    // A session's letters for one of its members, newest first; lastScore pages on to older ones.
    route("/chat/list") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val sid = p["sid"].orEmpty()
        val members = im.sessions[sid] ?: return@route fail(7, "no such session")
        if (uid !in members.toList()) return@route fail(7, "no such session")
        val before = p["lastScore"]?.toLongOrNull() ?: Long.MAX_VALUE
        val letters = im.history[sid]?.let { synchronized(it) { it.toList() } }.orEmpty()
        ok(letters.filter { it.time < before }.sortedByDescending { it.time }.map {
            mapOf("id" to it.cmdId, "cmdId" to it.cmdId, "type" to it.type, "content" to it.text,
                "createTime" to it.time, "isSelf" to (it.from == uid), "score" to it.time.toString())
        })
    }
    route("/session/detail") { p, token ->
        val uid = userIdOf(token) ?: return@route fail(401, "not signed in")
        val members = im.sessions[p["id"].orEmpty()] ?: return@route fail(7, "no such session")
        if (uid !in members.toList()) return@route fail(7, "no such session")
        ok(sessionJson(p["id"]!!, uid))
    }
}

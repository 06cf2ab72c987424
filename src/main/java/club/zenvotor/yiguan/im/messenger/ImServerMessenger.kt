/*
 * Relays between bound client processes and one socket connection to the IM server: client
 * requests arrive as Messages in handleMessage, events go back to every registered Messenger
 * through deliverMessage, and outgoing packets are serialized and written to an okio BufferedSink
 * on a worker thread. Per-session read levels (msgLv, systemLv and the room, group and live maps)
 * are changed only inside mainHandler posts and are sent to the server as LevelRemainCommand
 * packets. Writes do nothing until attachSink supplies a sink, and handleSend retries with growing
 * delays while the sink is null. sendWithAck parks an AckCommand that handleResend later merges
 * into the level state through syncAckLevels.
 */
package club.zenvotor.yiguan.im.messenger

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import club.zenvotor.im.protos.AckCommand
import club.zenvotor.im.protos.PshType
import club.zenvotor.yiguan.im.Notifier
import club.zenvotor.yiguan.im.thread.WorkerThread
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.services.IMService
import club.zenvotor.yiguan.im.services.PairIdLv
import club.zenvotor.yiguan.im.services.ServerMessengerConfig
import club.zenvotor.yiguan.im.services.StatusUpdateMessage
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.toBytes
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import club.zenvotor.yiguan.library.im.packet.LevelRemainCommand
import club.zenvotor.yiguan.library.im.packet.PingPacket
import club.zenvotor.yiguan.library.im.packet.command.GroupHeartbeatCommand
import club.zenvotor.yiguan.library.im.packet.command.LiveHeartbeatCommand
import club.zenvotor.yiguan.library.im.packet.command.RoomHeartbeatCommand
import club.zenvotor.yiguan.library.im.util.UuidUtils
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.utils.logToConsole
import java.util.concurrent.CopyOnWriteArrayList
import okio.BufferedSink

/**
 * IM 服务端信使.
 */
internal open class ImServerMessenger constructor(private val service: IMService) : Handler(), ImMessenger {

    /**
     * Output stream of the current connection, set by attachSink and cleared by detachSink; write
     * runs its calls through the safe-call operator, so bytes are dropped while it is null.
     */
    private var sink: BufferedSink? = null
    private var isRunning: Boolean = false
    private var uid: String? = null
    private var token: String? = null
    private var deviceId: String? = null

    private val logger = Logger("[SERVER_MESSENGER]", saveToFile = true)

    /**
     * Also returns true when no account is set, because any uid differs from a null uid.
     */
    fun isNotCurrentUser(uid: String): Boolean {
        return uid != this@ImServerMessenger.uid
    }

    fun setAccount(uid: String, token: String, deviceId: String) {
        this.uid = uid
        this.token = token
        this.deviceId = deviceId
    }

    /**
     * True as soon as any one of the three fields is set, so a partly filled account still counts
     * and blocks checkAndReconnect from overwriting it.
     */
    fun hasAccount(): Boolean {
        return uid != null || token != null || deviceId != null
    }

    fun clearAccount() {
        uid = null
        token = null
        deviceId = null
    }

    fun attachSink(bufferedSink: BufferedSink) {
        isRunning = true
        sink = bufferedSink
    }

    fun detachSink() {
        isRunning = false
        sink = null
    }

    /**
     * 发送推送
     */
    override fun sendPsh(type: PshType) {
        // Sends the full current level state, every room, group and live entry, tagged with the
        // given push type; posting keeps the read of the maps on the looper that mutates them.
        mainHandler.post {
            val cmd = LevelRemainCommand(
                msgLv = msgLv,
                systemLv = systemLv,
                roomLvMap = roomLvMap,
                groupLvMap = groupLvMap,
                liveLvMap = liveLvMap,
                pshType = type,
            )
            sendMessage(cmd)
        }
    }

    override fun clearUnread(roomId: String) {
        mainHandler.post {
            // Reports only this room; a room with no stored level is sent as -1, while markRead
            // and removeSession fall back to 0 instead.
            val lv = roomLvMap[roomId] ?: -1L
            val pushLevel = LevelRemainCommand(
                0,
                -1,
                mapOf(roomId to lv),
                emptyMap(),
                emptyMap(),
                PshType.ROOM
            )
            sendMessage(pushLevel)
        }
    }

    override fun markRead(groupId: String) {
        mainHandler.post {
            val lv = groupLvMap[groupId] ?: 0L
            val pushLevel =
                LevelRemainCommand(0, -1, emptyMap(), mapOf(groupId to lv), emptyMap(), PshType.GROUP)
            sendMessage(pushLevel)
        }
    }

    override fun removeSession(liveRoomId: String) {
        mainHandler.post {
            val lv = liveLvMap[liveRoomId] ?: 0L
            val pushLevel = LevelRemainCommand(
                0,
                -1,
                emptyMap(),
                emptyMap(),
                mapOf(liveRoomId to lv),
                PshType.LIVE
            )
            sendMessage(pushLevel)
        }
    }

    override fun sendWithAck(
        packet: LevelCommand,
        command: AckCommand,
        roomMsgLv: Map<String, Long>,
        groupMsgLv: Map<String, Long>,
        liveMsgLv: Map<String, Long>,
        type: PshType
    ) {
        // Sent at once on the calling thread, before the posted block below runs, so clients
        // receive the packet bytes ahead of the per-session level events.
        val msg = Message.obtain().apply {
            what = 20014
            data = Bundle().apply {
                putByteArray("extra_data", packet.toBytes())
            }
        }
        deliverMessage(msg)
        // The ACK is only stored here; its levels reach the maps only when syncAckLevels runs,
        // which handleResend triggers.
        mainHandler.post {
            logger.i("debug: room.lv = ${roomLvMap}")
            pendingAckCommand = command
            roomMsgLv.forEach { (roomId, lv) ->
                val msg = Message.obtain().apply {
                    // One event per room entry, while groups and live rooms are each batched into
                    // a single list event; for example two rooms and one group give three events
                    // here.
                    what = 20003
                    data = Bundle().apply {
                        putString("extra_room_id", roomId)
                        putLong("extra_room_lv", lv)
                    }
                }
                deliverMessage(msg)
            }
            // Group and live events are skipped entirely when their maps are empty, so clients
            // never get an empty list.
            if (groupMsgLv.isNotEmpty()) {
                val msg = Message.obtain().apply {
                    what = 20016
                    data = Bundle().apply {
                        putParcelableArrayList("extra_data", ArrayList(groupMsgLv.map {
                            PairIdLv(it.key, it.value)
                        }))
                    }
                }
                deliverMessage(msg)
            }

            if (liveMsgLv.isNotEmpty()) {
                val msg = Message.obtain().apply {
                    what = 20028
                    data = Bundle().apply {
                        putParcelableArrayList("extra_data", ArrayList(liveMsgLv.map {
                            PairIdLv(it.key, it.value)
                        }))
                    }
                }
                deliverMessage(msg)
            }
        }

    }

    /**
     * Merges the pending ACK into the level state and clears it; with nothing pending it only
     * resets the field to null.
     */
    private fun syncAckLevels() {
        mainHandler.post {
            pendingAckCommand?.let {
                msgLv = it.msgLv
                // A systemLv of 0 in the ACK leaves the stored value untouched, whereas msgLv
                // above is always overwritten, even with 0.
                if (it.systemLv != 0L) {
                    systemLv = it.systemLv
                }
                // Entries are merged key by key: sessions absent from the ACK keep their levels,
                // so a room at 5 stays at 5 if the ACK lists only other rooms.
                it.roomLvMap.forEach { (key, value) ->
                    roomLvMap[key] = value
                }
                it.groupLvMap.forEach { (key, value) ->
                    groupLvMap[key] = value
                }
                it.liveLvMap.forEach { (key, value) ->
                    logger.i("livelv updateFINLv ${value}")
                    liveLvMap[key] = value
                }
            }
            pendingAckCommand = null
        }
    }

    override fun runOnContext(block: (Context) -> Unit) {
        block.invoke(service)
    }


    /**
     * The no-argument Handler binds to the looper of the constructing thread, so these posts run
     * on the same looper as handleMessage, one after another.
     */
    private val mainHandler = Handler()
    /**
     * Lazy: the first write starts the worker thread and binds a Handler to its looper, so all
     * sink I/O happens off the messenger's thread and in posting order.
     */
    private val workerHandler by lazy {
        val thread = WorkerThread()
        thread.start()
        Handler(thread.looper)
    }

    /**
     * Registered client Messengers; a copy-on-write list because deliverMessage removes dead
     * entries while registration may add new ones.
     */
    private val messengers = CopyOnWriteArrayList<Messenger>()

    private var msgLv: Long = 0 // 消息等级
    private var systemLv: Long = -1 // 系统消息等级
    private val roomLvMap: MutableMap<String, Long> = mutableMapOf() // 房间消息等级
    private val groupLvMap: MutableMap<String, Long> = mutableMapOf() // 群消息等级

    private val groupIds: MutableSet<String> = mutableSetOf()

    private val liveLvMap: MutableMap<String, Long> = mutableMapOf() // 直播间消息等级

    /**
     * Set by sendWithAck, consumed and cleared by syncAckLevels.
     */
    private var pendingAckCommand: AckCommand? = null // 待处理的 ACK

    fun sendPingPacket() {
        logger.i("ping packet")
        val data = PingPacket().getHeader(0)
        write(data)
    }

    fun sendRoomHeartbeat() {
        if (roomLvMap.isNotEmpty()) {
            val roomIds = roomLvMap.keys
            logger.i("room heart: $roomIds")
            val ref = UuidUtils.randomShortUUID()
            val cmd = RoomHeartbeatCommand(ref, roomIds, uid)
            sendMessage(cmd)
        }
    }

    fun sendGroupHeartbeat() {
        // Uses the subscription set rather than the keys of groupLvMap, so a group added by
        // addGroupSubscription is beaten even before any level is stored for it.
        if (groupIds.isNotEmpty()) {
            val ref = UuidUtils.randomShortUUID()
            val cmd = GroupHeartbeatCommand(ref, groupIds, uid)
            sendMessage(cmd)
        }
    }

    fun sendLiveHeartbeat() {
        if (liveLvMap.isNotEmpty()) {
            val liveIds = liveLvMap.keys
            logger.i("live heart: $liveIds")
            val ref = UuidUtils.randomShortUUID()
            val cmd = LiveHeartbeatCommand(ref, liveIds, uid)
            sendMessage(cmd)
        }
    }

    fun sendConnConfig() {
        // Any account field that is not set yet is sent as an empty string rather than stopping
        // the packet.
        val token = this@ImServerMessenger.token ?: ""
        val uid = this@ImServerMessenger.uid ?: ""
        val deviceId = this@ImServerMessenger.deviceId ?: ""
        val cfg = ConnConfig(
            uid = uid,
            token = token,
            deviceId = deviceId
        )
        val payload = ConnConfigPacket(cfg)
        sendMessage(payload)
    }

    override fun sendMessage(packet: LevelCommand) {
        logger.i("sendPacket: $packet")
        logToConsole(
            "${DateFormatter.currentTime()} [ServerMessenger]: " +
                    "type:${packet.messageType} " +
                    "command:${packet.command()} " +
                    "body:${packet.body()} " +
                    "}", "发送"
        )
        // Serialization happens on the calling thread; only the sink write itself is deferred to
        // the worker.
        val data = packet.toBytes()
        write(data)
    }

    private fun write(data: ByteArray) {
        // Write and flush failures are caught and printed, so a broken connection never throws
        // back to the sender and the packet is simply lost.
        workerHandler.post {
            try {
                sink?.write(data)
                sink?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dispatchEvent(what: Int, vararg data: Pair<String, Parcelable>): Boolean {
        val msg = Message.obtain().apply {
            this.what = what
            // Without arguments no Bundle is attached, so receivers read an empty data Bundle.
            if (data.isNotEmpty()) {
                this.data = Bundle().apply {
                    data.forEach {
                        putParcelable(it.first, it.second)
                    }
                }
            }
        }
        return deliverMessage(msg)
    }

    @Synchronized
    override fun deliverMessage(msg: Message): Boolean {
        // Returns false with no clients, which callers can use to tell that an event reached
        // nobody.
        if (messengers.size == 0) {
            logger.e("notify client will ignore because clients is zero [${msg.what}]")
            return false
        }
        var result = false
        // Walking from the end lets removeAt drop a dead client without shifting the indices still
        // to be visited; the result is true if at least one send succeeded.
        for (index in messengers.size - 1 downTo 0) {
            val messenger = messengers[index]
            try {
                // A Message can be queued once: each client gets its own copy (clients in the service's own process share it otherwise).
                messenger.send(Message.obtain(msg))
                result = true
            } catch (ignored: RemoteException) {
                // Guards against the list having shrunk meanwhile, for example through
                // unregisterClient, before removing by index.
                if (index < messengers.size) {
                    messengers.removeAt(index)
                }
            }
        }
        return result
    }


    override fun handleMessage(msg: Message) {
        logger.i("handle message: ${msg.what}")
        logToConsole(
            "${DateFormatter.currentTime()} [ServerMessenger ]: " +
                    "what: ${msg.what} ", "发送 handleMessage"
        )
        // Parcelables such as ServerMessengerConfig and PairIdLv are unmarshalled by the handlers
        // below, and they need a class loader that can find those classes.
        msg.data.classLoader = Thread.currentThread().contextClassLoader
        when (msg.what) {
            // 注册
            10001 -> registerClient(msg)
            // 注销
            10002 -> unregisterClient(msg)

            // 发送
            10003 -> handleSend(msg)

            // 重发
            10004 -> handleResend(msg)

            // 检测重联
            10006 -> handlePingRequest(msg)

            // 获取
            10007 -> requestLv(msg)

            10008 -> requestRemoveLv(msg)

            // 退出
            ClientCommand.WHAT_LOGOUT -> logout(msg)

            // 刷新重连
            ClientCommand.WHAT_RECONNECT -> reconnectForced(msg)

            // 程序退出
            ClientCommand.WHAT_SYSTEM_EXIT -> exitProcess(msg)

            10013 -> addGroupSubscription(msg)
            10014 -> removeGroupSubscription(msg)
            10015 -> replaceGroupLvsMessage(msg)

            10016 -> requestLv(msg)
            10017 -> requestRemoveLv(msg)

            10018 -> setNotifierEnabled(msg)

            10019 -> checkAndReconnect(msg)

            // A missing flag reads as false and switches the notifier to the background state.
            10020 -> if (msg.data.getBoolean("extra_data")) Notifier.setForeground() else Notifier.setBackground()
        }
    }

    /**
     * 未设置账号时按配置设置账号, 然后尝试重连
     */
    private fun checkAndReconnect(msg: Message) {
        val config = msg.data.getParcelable<ServerMessengerConfig>("extra_data")
        // An existing account wins over the config; the reconnect below is attempted in every
        // case, even when the config is null.
        if (config != null && !hasAccount()) {
            setAccount(config.uid, config.token, config.deviceId)
        }
        logger.i("checkAndReconnect tryReconnect $config")
        service.tryReconnect()
    }

    /**
     * 退出程序
     */
    private fun exitProcess(msg: Message) {
        // Ends the whole process that hosts this service, not only the connection.
        System.exit(10)
    }

    /**
     * 退出
     */
    private fun logout(msg: Message) {
        // The account is cleared first, so a reconnect triggered during logout finds no
        // credentials.
        clearAccount()
        service.logout("user logout")
    }

    private fun registerClient(msg: Message) {
        // A message without replyTo is ignored; adding the same Messenger twice makes it receive
        // every event twice until removed.
        msg.replyTo?.let { messengers.add(it) }
    }

    private fun unregisterClient(msg: Message) {
        msg.replyTo?.let { messengers.remove(it) }
    }

    private fun handleSend(msg: Message) {
        val data = msg.data.getByteArray("extra_data")
        // arg1 is the retry limit and arg2 the retries made so far.
        val retryCount = msg.arg1
        val times = msg.arg2
        if (sink == null) {
            service.tryReconnect()
            logger.i("tryReconnect()")
            // Retries back off linearly: with arg1 = 3 and arg2 = 0 the copy runs after 3000 ms
            // with arg2 = 1, then after 6000 and 9000 ms, and at arg2 = 3 the limit is reached and
            // the failure branch runs.
            if (retryCount > times) {
                val message = Message.obtain().apply {
                    what = msg.what
                    arg1 = msg.arg1
                    arg2 = msg.arg2 + 1
                    this.data = msg.data
                }
                logger.e("resend message: ${msg.what}, count = ${message.arg2}")
                // The copy keeps the original what, so a resend comes back through handleResend
                // and syncs ACK levels again on each retry.
                sendMessageDelayed(message, message.arg2 * 3000L)
            } else {
                // Clients learn of the failure only when the request carried a command id;
                // otherwise the packet is dropped silently.
                val ackCmdId = msg.data.getString("extra_cmd_id")
                if (ackCmdId != null) {
                    dispatchEvent(
                        21003,
                        "extra_data" to StatusUpdateMessage(ackCmdId, MsgStatus.sendFailed)
                    )
                }
            }
            return
        } else {
            // A request without bytes is ignored even when connected.
            if (data != null) {
                write(data)
            }
        }
    }

    private fun handleResend(msg: Message) {
        handleSend(msg)
        // Runs after handleSend even when the send was only rescheduled, so the pending ACK is
        // applied on this first pass.
        syncAckLevels()
    }

    private fun handlePingRequest(msg: Message) {
        sendPingPacket()
    }

    private fun requestLv(msg: Message) {
        val roomId = msg.data.getString("extra_data") ?: return
        // A missing session type reads as 0, which matches no branch, so nothing is sent.
        val sessionType = msg.data.getInt("extra_session_type")
        mainHandler.post {
            when (sessionType) {
                // 房间
                3 -> {
                    // Rooms report 0 and -1 in place of the global levels, while the group and
                    // live branches send the current msgLv and systemLv; any session with no
                    // stored level is sent as -1.
                    val lv = roomLvMap[roomId] ?: -1L
                    val pushLevel = LevelRemainCommand(
                        0,
                        -1,
                        mapOf(roomId to lv),
                        emptyMap(),
                        emptyMap(),
                        PshType.ROOM
                    )
                    sendMessage(pushLevel)
                }
                // 群
                1 -> {
                    val lv = groupLvMap[roomId] ?: -1L
                    val pushLevel =
                        LevelRemainCommand(
                            msgLv,
                            systemLv,
                            emptyMap(),
                            mapOf(roomId to lv),
                            emptyMap(),
                            PshType.GROUP
                        )
                    sendMessage(pushLevel)
                }
                // 直播间
                5 -> {
                    val lv = liveLvMap[roomId] ?: -1L
                    logger.i(" livelv:" + lv)
                    val pushLevel = LevelRemainCommand(
                        msgLv,
                        systemLv,
                        emptyMap(),
                        emptyMap(),
                        mapOf(roomId to lv),
                        PshType.LIVE
                    )
                    sendMessage(pushLevel)
                }
            }
        }
    }

    private fun requestRemoveLv(msg: Message) {
        val sessionId = msg.data.getString("extra_data") ?: return
        val sessionType = msg.data.getInt("extra_session_type")
        mainHandler.post {
            // Session type codes match requestLv: 3 room, 1 group, 5 live; other values leave
            // every map unchanged.
            when (sessionType) {
                3 -> roomLvMap.remove(sessionId)
                1 -> groupLvMap.remove(sessionId)
                5 -> {
                    logger.i(" livelv remove:" + sessionId)
                    liveLvMap.remove(sessionId)
                }
            }
        }
    }

    private fun setNotifierEnabled(msg: Message) {
        val enabled = msg.data.getBoolean("extra_data")
        Notifier.setImMode(enabled)
    }


    private fun addGroupSubscription(msg: Message) {
        val roomId = msg.data.getString("extra_data") ?: return
        mainHandler.post {
            // The new group is announced at -1 together with all current room and live levels,
            // while other group levels are left out of this packet.
            groupIds.add(roomId)
            // 立即更新服务器
            val cmd = LevelRemainCommand(
                msgLv = msgLv,
                systemLv = systemLv,
                roomLvMap = this@ImServerMessenger.roomLvMap,
                groupLvMap = mapOf(Pair(roomId, -1L)),
                liveLvMap = this@ImServerMessenger.liveLvMap,
                pshType = PshType.GROUP
            )
            sendMessage(cmd)
        }
    }

    private fun removeGroupSubscription(msg: Message) {
        val roomId = msg.data.getString("extra_data") ?: return
        mainHandler.post {
            // Both the level and the subscription are dropped, so the group leaves the heartbeat
            // and later full pushes.
            groupLvMap.remove(roomId)
            groupIds.remove(roomId)
        }
    }


    /**
     * 重置群消息等级.
     */
    private fun replaceGroupLvsMessage(msg: Message) {
        val data = msg.data.getParcelableArrayList<PairIdLv>("extra_data")
        mainHandler.post {
            // Builds the group map only from the client's list, in its order, without storing it
            // in groupLvMap; a null list sends an empty group map.
            val map = LinkedHashMap<String, Long>().apply {
                data?.forEach {
                    put(it.id, it.lv)
                }
            }
            val cmd =
                LevelRemainCommand(
                    msgLv,
                    systemLv,
                    roomLvMap,
                    map,
                    liveLvMap,
                    PshType.GROUP
                )
            sendMessage(cmd)
        }
    }

    private fun reconnectForced(msg: Message) {
        // The true flag asks the service for a forced reconnect, unlike the plain tryReconnect
        // calls elsewhere.
        service.tryReconnect(true)
        logger.i("tryReconnect(true)")
    }
}

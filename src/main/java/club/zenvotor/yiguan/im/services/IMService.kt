package club.zenvotor.yiguan.im.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import club.zenvotor.im.protos.CommandGroup
import club.zenvotor.im.protos.MessageType
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.IMIpModel
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.MessageDispatcher
import club.zenvotor.yiguan.im.messenger.ImServerMessenger
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import club.zenvotor.yiguan.library.util.ScreenUtil
import java.io.DataInputStream
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.concurrent.thread
import okio.buffer
import okio.sink

/**
 * Owns the socket to the IM server, in its own process (":im" in the manifest). The UI binds it and
 * talks to ImServerMessenger through android.os.Messenger. The address comes from GET /ip/list;
 * each connection starts with the SAUTH packet, then a reader thread hands every CommandGroup to
 * MessageDispatcher on the service's main thread. A ping and the room/group/live heartbeats go out
 * every keep-alive interval while connected; a lost socket or a returning network reconnects.
 */
class IMService : Service() {

    private val logger = Logger("[IM_SERVICE]", saveToFile = true)
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var serverMessenger: ImServerMessenger
    private lateinit var messenger: Messenger
    private var networkCallback: NetworkChangeCallback? = null

    private var ipModel: IMIpModel? = null
    @Volatile
    private var socket: Socket? = null
    @Volatile
    private var connecting = false
    @Volatile
    private var destroyed = false

    private val keepAlive = object : Runnable {
        override fun run() {
            if (socket != null) {
                serverMessenger.sendPingPacket()
                serverMessenger.sendRoomHeartbeat()
                serverMessenger.sendGroupHeartbeat()
                serverMessenger.sendLiveHeartbeat()
            }
            handler.postDelayed(this, KEEP_ALIVE_MS)
        }
    }

    private val retry = Runnable { tryReconnect() }

    override fun onCreate() {
        super.onCreate()
        serverMessenger = ImServerMessenger(this)
        messenger = Messenger(serverMessenger)
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = NetworkChangeCallback(serverMessenger).also { cm.registerDefaultNetworkCallback(it) }
        // The account of the signed-in user; the UI may also hand one in (what 10019).
        val user = AppConfig.currentUser()
        val token = AppConfig.getToken()
        if (user != null && token != null) {
            serverMessenger.setAccount(user.id, token, ScreenUtil.getDeviceId())
        }
        handler.postDelayed(keepAlive, KEEP_ALIVE_MS)
        tryReconnect()
    }

    override fun onBind(intent: Intent?): IBinder = messenger.binder

    override fun onDestroy() {
        destroyed = true
        handler.removeCallbacksAndMessages(null)
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        close()
        super.onDestroy()
    }

    /** Connects unless a socket is open or being opened; [force] drops the open one first. */
    fun tryReconnect(force: Boolean = false) {
        if (destroyed || !serverMessenger.hasAccount()) return
        synchronized(this) {
            if (connecting || (socket != null && !force)) return
            connecting = true
        }
        handler.removeCallbacks(retry)
        if (force) close()
        thread(name = "im-reader", isDaemon = true) { connectAndRead() }
    }

    /** Closes the socket; the account is kept unless the messenger cleared it. */
    fun logout(reason: String) {
        logger.i("logout: $reason")
        close()
    }

    private fun connectAndRead() {
        val s = Socket()
        try {
            val address = nextAddress() ?: throw IllegalStateException("no IM address")
            s.connect(InetSocketAddress(address.first, address.second), CONNECT_TIMEOUT_MS)
            socket = s
            serverMessenger.attachSink(s.sink().buffer())
            connecting = false
            // The clients hear of the connection, and of what the server answers, only once one has registered.
            while (!serverMessenger.dispatchEvent(20029, "extra_data" to SocketStatus(true))) {
                check(!destroyed) { "destroyed before a client registered" }
                Thread.sleep(100)
            }
            serverMessenger.sendConnConfig()
            handler.post {
                serverMessenger.dispatchEvent(20026)
                // The UI answers with its levels, so what came while offline is synced.
                serverMessenger.dispatchEvent(20013)
            }
            val input = DataInputStream(s.getInputStream().buffered())
            while (true) {
                val frame = LevelCommand.readFrame(input)
                if (frame.type == MessageType.COMMAND) {
                    val group = CommandGroup.parseFrom(frame.body)
                    handler.post { MessageDispatcher.dispatchGroup(group, serverMessenger) }
                }
            }
        } catch (e: Exception) {
            logger.e("socket closed: $e")
            ipModel?.nextIndex()
        } finally {
            connecting = false
            if (socket === s) close()
            runCatching { s.close() }
        }
        if (!destroyed && serverMessenger.hasAccount()) {
            handler.postDelayed(retry, RETRY_MS)
        }
    }

    /** The current entry of the address list, fetched again once every entry has failed. */
    private fun nextAddress(): Pair<String, Int>? {
        val model = ipModel?.takeIf { it.isValid }
            ?: IMIpModel(Injection.provideAPIService().getIPList().blockingFirst().data ?: emptyList())
        ipModel = model
        return if (model.isValid) model.currentIp to model.currentPort else null
    }

    private fun close() {
        val s = socket ?: return
        socket = null
        serverMessenger.detachSink()
        runCatching { s.close() }
        handler.post { serverMessenger.dispatchEvent(20029, "extra_data" to SocketStatus(false)) }
    }

    companion object {
        private const val KEEP_ALIVE_MS = 30_000L
        private const val RETRY_MS = 3_000L
        private const val CONNECT_TIMEOUT_MS = 10_000
    }
}

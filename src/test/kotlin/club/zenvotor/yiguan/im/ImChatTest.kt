/*
 * Runs a one-to-one exchange through the app's IM stack after both users sign in and a session is
 * created. A wrong token must end in a sticky KickOffEvent. The right token then connects, A's
 * letter turns sent, the session list syncs, and B's letter sent over a raw socket is stored and
 * counted unread. bindService creates IMService under Robolectric and registers its binder so
 * ClientMessenger binds to it, while nextResp reads frames until a response command arrives.
 */
package club.zenvotor.yiguan.im

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import club.zenvotor.im.protos.CommandGroup
import club.zenvotor.im.protos.MessageType
import club.zenvotor.im.protos.RespCommand
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.messenger.ClientMessenger
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.services.IMService
import club.zenvotor.yiguan.im.services.SocketStatus
import club.zenvotor.yiguan.im.utils.dataOutput
import club.zenvotor.yiguan.library.im.events.KickOffEvent
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import club.zenvotor.yiguan.library.im.packet.TextLetterPacket
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.imServer
import com.google.gson.Gson
import java.io.DataInputStream
import java.net.Socket
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** One-to-one chat through ChatNavigator, ClientMessenger, IMService and the stand-in IM server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImChatTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Executors.newSingleThreadExecutor()

    @Test
    fun lettersBothWaysAndAWrongTokenKicksOff() {
        AppConfig.init(app)
        val server = StoreTesting.server
        signIn("13900000002")
        val bToken = AppConfig.getToken()!!
        val b = server.userIdOf(bToken)!!
        signIn("13900000001")
        val aToken = AppConfig.getToken()!!
        val a = server.userIdOf(aToken)!!
        AppConfig.saveUser(Gson().fromJson("""{"id":"$a"}""", User::class.java))
        // The session is created with A's token, which is now in AppConfig, and names B.
        val sid = Injection.provideAPIService().requestCreateSession(b, "", true, 0).map(ResponseMapper()).blockingFirst().id

        // A wrong token is refused, and the client hears of it.
        AppConfig.setToken("wrong")
        val refused = bindService()
        // Because the event is sticky, it can still be read after it was posted.
        waitFor { EventBus.getDefault().getStickyEvent(KickOffEvent::class.java) != null }
        // The refused service and the client's connection state are torn down, the main looper
        // runs its queued work, and the status is set back to disconnected, so the next bind
        // starts fresh.
        refused.destroy()
        ClientMessenger.onDisconnected()
        shadowOf(Looper.getMainLooper()).idle()
        ChatNavigator.updateSocketStatus(SocketStatus(false))

        AppConfig.setToken(aToken)
        val service = bindService()
        // Waits for a connected socket before any letter is sent.
        waitFor { ChatNavigator.socketStatus?.connected == true }

        // A to B: the letter is stored as sending and turns sent on the server's answer.
        val letter = LetterEntity("a-1", null, sid, "a-1", 1, MsgStatus.sending, "hi B", System.currentTimeMillis(),
            true, 1, score = null)
        DbSaver.insertLetters(listOf(letter))
        ChatNavigator.sendPacket("a-1", TextLetterPacket("hi B", sid, "a-1"))
        waitFor { onDb { letters().findByUniqueId("a-1")?.status } == MsgStatus.sendSuccess }

        // The session list comes from the server (a sync runs once a process: an earlier test may have run it).
        SessionManager.setIsSyncing(false)
        // Clearing the syncing flag lets this sync run even if an earlier test set it.
        SessionManager.startSync(app)
        waitFor { onDb { sessions().findSession(sid, 0) } != null }

        // B to A over a connection of its own, made with the app's packet layer.
        Socket("127.0.0.1", server.imServer!!.port).use { socket ->
            val input = DataInputStream(socket.getInputStream())
            val out = socket.getOutputStream()
            // The connect packet goes first, and its SUCCESS answer comes back before the letter
            // is written.
            out.write(dataOutput(ConnConfigPacket(ConnConfig(uid = b, token = bToken, deviceId = "b-device"))))
            assertEquals(RespCommand.Status.SUCCESS, nextResp(input).status)
            out.write(dataOutput(TextLetterPacket("hello A", sid, "b-1")))
            // SUCCESS here means the server accepted B's letter; A's side is checked next.
            assertEquals(RespCommand.Status.SUCCESS, nextResp(input).status)
        }
        // A stores it and counts it unread on the session.
        waitFor { onDb { sessions().findSession(sid, 0)!!.unread } == 1 }
        assertEquals("hello A", onDb { sessions().findSession(sid, 0)!!.lastMessage })
        // Two letters are stored for the session: A's and B's.
        assertEquals(2, onDb { letters().countBySid(sid) })
        service.destroy()
    }

    private fun bindService(): ServiceController<IMService> {
        // The service is created first so its onBind binder can be registered for the component;
        // ClientMessenger then binds to that binder through Robolectric's shadow.
        val controller = Robolectric.buildService(IMService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, IMService::class.java), controller.get().onBind(null))
        ClientMessenger.bindService(app)
        return controller
    }

    private fun nextResp(input: DataInputStream): RespCommand {
        // The loop skips frames that are not commands and command groups without a response, and
        // returns only on a response, blocking on the socket in between.
        while (true) {
            val frame = LevelCommand.readFrame(input)
            if (frame.type != MessageType.COMMAND) continue
            CommandGroup.parseFrom(frame.body).commandsList.firstOrNull { it.hasRespCommand() }?.let { return it.respCommand }
        }
    }

    private fun letters() = Injection.provideDatabase().getLetterDao()
    private fun sessions() = Injection.provideDatabase().getRoomMsgDao()

    /** Room refuses the main thread, which is the test's. */
    private fun <T> onDb(block: () -> T): T = db.submit(block).get()
}

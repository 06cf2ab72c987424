/*
 * Checks that a group chat opened while offline fills in what a member posted during the absence,
 * but not a message that member withdrew. Two users sign in against the StoreTesting server. The
 * first creates the group, and the second joins, posts two texts over a raw IM socket, then
 * withdraws the second through the REST API. The first user's token and user are then put back,
 * the messenger is marked disconnected, and the group's session and its remain row are written
 * before the chat screen is built from the intent ChatNavigator starts.
 */
package club.zenvotor.yiguan.im.ui

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.InsertRemainMsgCoroutine
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.SessionRecordConverter
import club.zenvotor.yiguan.im.messenger.ClientMessenger
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.sendOver
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.shownRoomMessages
import club.zenvotor.yiguan.im.waitFor
import club.zenvotor.yiguan.library.im.packet.extended.TextRoomPacket
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.imServer
import com.google.gson.Gson
import java.io.DataInputStream
import java.net.Socket
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A group's "remaining messages" row (type 17) fetches what was said while one was away, over HTTP. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupRemainTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Single-thread executor used only to poll SessionManager for the saved session; each get()
     * blocks the test thread until that lookup returns.
     */
    private val db = Executors.newSingleThreadExecutor()

    @Test
    fun theRemainRowBringsInWhatWasSaidWhileAwayButNotWhatWasWithdrawn() {
        AppConfig.init(app)
        val server = StoreTesting.server
        val api = Injection.provideAPIService()
        signIn("13900012801")
        // Read straight after signing in, because the next signIn replaces the token in AppConfig;
        // it is restored later to act as A again.
        val aToken = AppConfig.getToken()!!
        val a = server.userIdOf(aToken)!!
        val group = api.createGroup("夜谈", "阿甲", 1, false).map(ResponseMapper<Group>()).blockingFirst()
        signIn("13900012802")
        val bToken = AppConfig.getToken()!!
        val b = server.userIdOf(bToken)!!
        // Joins under B's token, which AppConfig holds after the second signIn.
        api.joinGroup(group.id, "阿乙", 1, null, false).blockingFirst()
        // B writes while A is not connected, and withdraws the second message.
        Socket("127.0.0.1", server.imServer!!.port).use { socket ->
            val reader = DataInputStream(socket.getInputStream())
            // The connection packet goes first on this socket, identifying B by uid, token and
            // device id before any text is sent.
            sendOver(socket, reader, ConnConfigPacket(ConnConfig(uid = b, token = bToken, deviceId = "b-remain")))
            // The 1 here matches the group's session type; RoomChatTest passes 3 in the same place
            // for a chat room.
            sendOver(socket, reader, TextRoomPacket("都睡了吗", "b-remain-1", group.id, b, null, "阿乙", 0, 1, null, false, null))
            sendOver(socket, reader, TextRoomPacket("发错群了", "b-remain-2", group.id, b, null, "阿乙", 0, 1, null, false, null))
        }
        // Runs after the socket is closed and while AppConfig still holds B's token, so the
        // withdrawal is B's.
        api.withdrawGroupMessage(group.id, "b-remain-2").blockingFirst()

        // A, offline, has the group with its remain row (as the group list leaves it) and opens it.
        AppConfig.setToken(aToken)
        // A user built from JSON with only an id, enough for the current user to be A.
        AppConfig.saveUser(Gson().fromJson("""{"id":"$a"}""", User::class.java))
        // Marks the messenger as disconnected, so the missed texts can only come in through the
        // remain row's HTTP fetch.
        ClientMessenger.onDisconnected()
        SessionManager.saveSession(SessionRecordConverter.fromGroup(group))
        // The remain row is inserted only once the session record can be found, so the two writes
        // do not race.
        waitFor { db.submit<Any?> { SessionManager.findSessionRecord(group.id, 1) }.get() != null }
        DbSaver.launchOnSaver(InsertRemainMsgCoroutine(group.id))
        ChatNavigator.openChat(app, group.id, 0)
        // Robolectric records the started activity instead of launching it; the intent is peeked
        // here and built into an IMActivity below.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val messages = chat.findViewById<RecyclerView>(R.id.recycler_view)

        // Both parts must hold together: the first text is shown and no type-17 row is left in the
        // list.
        waitFor { shownRoomMessages(messages).let { shown -> shown.any { it.content == "都睡了吗" } && shown.none { it.type == 17 } } }
        // Checked after the wait, so the fetch has already brought in the text that was not
        // withdrawn.
        assertTrue(shownRoomMessages(messages).none { it.content == "发错群了" })
    }
}

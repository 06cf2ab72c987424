/*
 * Runs user A's chat screen end to end. Two phone sign-ins on the StoreTesting server create users
 * A and B, a session joins them, and B writes over a raw socket using the app's own packets. A's
 * IM service connects and syncs sessions, the messages tab opens the chat, and the test then
 * sends, withdraws and receives letters while checking each row's status and the stored count.
 * Every Room read goes through a single-thread executor.
 */
package club.zenvotor.yiguan.im

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.ui.IMActivity
import club.zenvotor.yiguan.im.ui.adapters.LetterAdapter
import club.zenvotor.yiguan.library.im.packet.TextLetterPacket
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.session.ui.IndexSessionFragment
import club.zenvotor.yiguan.plugin.session.ui.SessionListAdapter
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.imServer
import com.google.gson.Gson
import java.io.DataInputStream
import java.net.Socket
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The one-to-one chat screen, opened from a row of the messages tab, against the stand-in IM server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This one thread serves every database read, away from the main thread that runs the test.
     */
    private val db = Executors.newSingleThreadExecutor()

    @Test
    fun aLetterSentFromTheChatTurnsSentAndTheOthersLetterShows() {
        AppConfig.init(app)
        val server = StoreTesting.server
        // B signs in first only for its token and id; signing in as A afterwards leaves A's token
        // in AppConfig for the app's own calls.
        signIn("13900005102")
        val bToken = AppConfig.getToken()!!
        val b = server.userIdOf(bToken)!!
        signIn("13900005101")
        val a = server.userIdOf(AppConfig.getToken()!!)!!
        AppConfig.saveUser(Gson().fromJson("""{"id":"$a"}""", User::class.java))
        // The session is created with A's token, which is now in AppConfig, and names B; its id
        // ties together the socket letters, the rows and the stored count.
        val sid = Injection.provideAPIService().requestCreateSession(b, "", true, 0).map(ResponseMapper()).blockingFirst().id
        // B writes first, over a connection of its own made with the app's packet layer.
        val bSocket = Socket("127.0.0.1", server.imServer!!.port)
        val bReader = DataInputStream(bSocket.getInputStream())
        // B's connection is set up with B's own token before it sends its letter.
        sendOver(bSocket, bReader, ConnConfigPacket(ConnConfig(uid = b, token = bToken, deviceId = "b-chat")))
        sendOver(bSocket, bReader, TextLetterPacket("hello A", sid, "b-chat-1"))

        val service = connectIm(app)
        // Clearing the syncing flag lets startSync run even if an earlier test in this process
        // left the flag set.
        SessionManager.setIsSyncing(false)
        SessionManager.startSync(app)
        // Waits until the sync has stored the session, so the messages tab has a row to click.
        waitFor { onDb { Injection.provideDatabase().getRoomMsgDao().findSession(sid, 0) } != null }

        // The messages tab: the session's row opens the chat, which shows B's letter.
        val index = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        index.supportFragmentManager.beginTransaction().add(android.R.id.content, IndexSessionFragment()).commitNow()
        val exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        // Measuring and laying out the decor view on each poll lets the fragment's list inflate
        // before it is looked up.
        waitFor { index.window.decorView.run { measure(exactly, exactly); layout(0, 0, 1080, 1080) }; index.findViewById<View>(R.id.recyclerView) != null }
        val sessions = index.findViewById<RecyclerView>(R.id.recyclerView)
        // rowOf is given the adapter position of this session's row.
        rowOf(sessions) { (sessions.adapter as SessionListAdapter).currentList.orEmpty().indexOfFirst { it?.id == sid } }.performClick()
        waitFor { shadowOf(index).peekNextStartedActivity() != null }
        // The chat is built from the exact intent the row started, so it opens on that session.
        val chat = Robolectric.buildActivity(IMActivity::class.java, shadowOf(index).nextStartedActivity).setup().get()
        val letters = chat.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for B's letter in received state before anything is typed.
        rowOf(letters) { indexOf(letters, "hello A", MsgStatus.received) }
        val input = chat.findViewById<EditText>(R.id.chatInput)

        // A blank text is not sent.
        input.setText("  ")
        chat.findViewById<View>(R.id.chatSend).performClick()
        // Unchanged input shows the blank text was refused without being sent.
        assertEquals("  ", input.text.toString())

        // A answers: the letter shows, and turns sent on the server's answer.
        input.setText("hi B")
        chat.findViewById<View>(R.id.chatSend).performClick()
        // The cleared input shows the letter was taken for sending.
        assertEquals("", input.text.toString())
        val sent = rowOf(letters) { indexOf(letters, "hi B", MsgStatus.sendSuccess) }
        // With neither a progress mark nor a resend mark, the row has settled as sent.
        assertEquals(View.GONE, sent.findViewById<View>(R.id.pb_sending).visibility)
        assertEquals(View.GONE, sent.findViewById<View>(R.id.tv_resend).visibility)
        // A withdraws it: the chat reads so in its place.
        pickFromMenu(sent.findViewById(R.id.tv_room_content), chat.getString(R.string.withdraw))
        // After the withdraw, a received-status notice row stands in the letter's place.
        rowOf(letters) { indexOf(letters, "你撤回了一条消息", MsgStatus.received) }

        // B's next letter shows in the open chat.
        sendOver(bSocket, bReader, TextLetterPacket("still there?", sid, "b-chat-2"))
        val received = rowOf(letters) { indexOf(letters, "still there?", MsgStatus.received) }
        assertEquals("still there?", received.findViewById<TextView>(R.id.tv_room_content).text.toString())
        // The stored count for the session is 3 after B's two letters and A's one.
        assertEquals(3, onDb { Injection.provideDatabase().getLetterDao().countBySid(sid) })
        // Closing B's socket and destroying A's service ends both connections.
        bSocket.close()
        service.destroy()
    }


    /**
     * Matching both text and status means a row is found only once it reaches the awaited state.
     */
    private fun indexOf(list: RecyclerView, text: String, status: Int): Int =
        (list.adapter as LetterAdapter).currentList.orEmpty().indexOfFirst { it?.content == text && it.status == status }

    /** Room refuses the main thread, which is the test's. */
    private fun <T> onDb(block: () -> T): T = db.submit(block).get()
}

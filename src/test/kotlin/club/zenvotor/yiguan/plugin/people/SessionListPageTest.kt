/*
 * Checks the conversation list, SessionListFragment with "type_index_all", against two sources: a
 * session row written straight into the local database, and letters that another user sends over
 * the server's IM port. Each poll measures the RecyclerView and lays it out at 1080 by 1920, so
 * rows are bound before they are looked up. Rows are found by session id, because other tests may
 * leave sessions behind. The second test disconnects the reader's IM service, sends more letters,
 * reconnects and expects the row to catch up.
 */
package club.zenvotor.yiguan.plugin.people

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.connectIm
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.sendOver
import club.zenvotor.yiguan.library.im.packet.TextLetterPacket
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.plugin.session.ui.SessionListAdapter
import club.zenvotor.yiguan.plugin.session.ui.SessionListFragment
import club.zenvotor.yiguan.standin.imServer
import com.google.gson.Gson
import java.io.DataInputStream
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionListPageTest {
    @Test
    fun theConversationListShowsAStoredSession() {
        AppConfig.init(RuntimeEnvironment.getApplication())
        // The insert runs on its own thread and is joined, so the row is stored before the
        // fragment loads and the database is not touched from the main thread.
        Thread {
            Injection.provideDatabase().getRoomMsgDao().insertAll(listOf(SessionRecord("sid_system", 2, "welcome aboard", lastTime = 1L)))
        }.apply { start(); join() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SessionListFragment.newInstance("type_index_all", true)).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for both adapter items and laid-out child views; itemCount alone would leave
        // findViewHolderForAdapterPosition with nothing bound.
        while (list.adapter!!.itemCount == 0 || list.childCount == 0) {
            if (System.currentTimeMillis() > deadline) fail("no session shown")
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
        // Earlier tests of the run may have stored sessions of their own: look for this one's row.
        val position = (list.adapter as SessionListAdapter).currentList!!.indexOfFirst { it.id == "sid_system" }
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The position is -1 if the row is missing; the view-holder lookup then returns null and
        // the !! fails.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // The session with id sid_system is titled "系统通知", not by any user's name.
        assertEquals("系统通知", row.findViewById<TextView>(R.id.sessionTitle).text.toString())
        assertEquals("welcome aboard", row.findViewById<TextView>(R.id.sessionContent).text.toString())
    }

    @Test
    fun aConversationStartedByAnothersLettersShowsTheirNameTheNewestLetterAndAnUnreadCount() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        val server = StoreTesting.server
        val api = Injection.provideAPIService()
        signIn("13900024001")
        val aToken = AppConfig.getToken()!!
        val a = me()
        // B, under a real name, opens a session with A and writes over a connection of its own.
        signIn("13900024002")
        val b = me()
        api.postRealProfile("小北", null, null, null, null, null, true).blockingFirst()
        // B opens a session addressed to A; its id is what each letter and the list row are
        // matched by.
        val sid = api.requestCreateSession(a, "小北", true, 0).map(ResponseMapper()).blockingFirst().id
        val bToken = AppConfig.getToken()!!
        // Opens a fresh socket to the IM server and announces B's uid, token and the given device
        // id. It then sends each letter with a client id made of the device and the letter's
        // index, such as "b-later-1", and use closes the socket afterwards.
        val bWrites = { device: String, letters: List<String> ->
            Socket("127.0.0.1", server.imServer!!.port).use { socket ->
                val reader = DataInputStream(socket.getInputStream())
                sendOver(socket, reader, ConnConfigPacket(ConnConfig(uid = b, token = bToken, deviceId = device)))
                letters.forEachIndexed { i, text -> sendOver(socket, reader, TextLetterPacket(text, sid, "$device-$i")) }
            }
        }
        AppConfig.setToken(aToken)
        // A minimal user holding only A's id is saved before the IM service connects as A.
        AppConfig.saveUser(Gson().fromJson("""{"id":"$a"}""", User::class.java))
        val service = connectIm(app)
        bWrites("b-first", listOf("在吗？"))

        val list = host(SessionListFragment.newInstance("type_index_all", true)).findViewById<RecyclerView>(R.id.recyclerView)
        val rowShows = { letter: String, unread: String ->
            waitUntil("B's conversation with $letter") {
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                val at = (list.adapter as SessionListAdapter).currentList.orEmpty().indexOfFirst { it?.id == sid }
                // When the row is absent, at is -1, the lookup gives null and every text reads
                // "null", so the check fails and is retried.
                if (at >= 0) { list.scrollToPosition(at); list.measure(0, 0); list.layout(0, 0, 1080, 1920) }
                val row = list.findViewHolderForAdapterPosition(at)?.itemView
                // The session shows its name and letter first; the letter is counted unread when it is stored.
                listOf(R.id.sessionTitle, R.id.sessionContent, R.id.sessionUnread)
                    .map { row?.findViewById<TextView>(it)?.text.toString() } == listOf("小北", letter, unread)
            }
        }
        rowShows("在吗？", "1")
        // B writes twice while A is away: back, A syncs both at once, and the row shows the newer.
        service.destroy()
        bWrites("b-later", listOf("你好，我在山下", "明早一起爬山吗？"))
        val back = connectIm(app)
        // The unread count is 3: the first letter plus the two synced on reconnecting, with the
        // newest letter as the row's content.
        rowShows("明早一起爬山吗？", "3")
        back.destroy()
    }
}

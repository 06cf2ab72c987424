/*
 * Runs the group chat in IMActivity with accounts A, B and C. A owns a group that B and C join,
 * and A's session is saved before the IM service is bound and the chat opened through
 * ChatNavigator. Other members speak over their own sockets via sendOver. A's screen is then
 * checked through its message list, title, check-in bar, row menus and member menus. The server's
 * group record and message reports are checked against what the screen did. ownGroupChat sets up
 * the two-member case for the shorter tests and keeps their IM service in the service field.
 */
package club.zenvotor.yiguan.im.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.connectIm
import club.zenvotor.yiguan.im.memberMenu
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.SessionRecordConverter
import club.zenvotor.yiguan.im.events.CheckInEvent
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.pickFromMenu
import club.zenvotor.yiguan.im.roomRow
import club.zenvotor.yiguan.im.services.IMService
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.sendOver
import club.zenvotor.yiguan.im.shownRoomMessages
import club.zenvotor.yiguan.im.waitFor
import club.zenvotor.yiguan.library.im.packet.extended.TextRoomPacket
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.imServer
import club.zenvotor.yiguan.standin.messageReports
import club.zenvotor.yiguan.standin.people
import com.google.gson.Gson
import java.io.DataInputStream
import java.net.Socket
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The group chat screen (session type 1 in IMActivity) against the stand-in REST and IM servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupChatTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Runs SessionManager lookups on a thread other than the test's main thread.
     */
    private val db = Executors.newSingleThreadExecutor()
    /**
     * Set by ownGroupChat; the first test keeps its own local service instead.
     */
    private lateinit var service: ServiceController<IMService>

    @Test
    fun sendReceiveCheckInKickAndBlockInAGroup() {
        AppConfig.init(app)
        val server = StoreTesting.server
        val api = Injection.provideAPIService()
        // A makes a group; B and C join it.
        signIn("13900012601")
        // Each signIn replaces the current token, so each token is read right after its sign-in.
        val aToken = AppConfig.getToken()!!
        val a = server.userIdOf(aToken)!!
        val group = api.createGroup("茶话会", "阿甲", 1, false).map(ResponseMapper<Group>()).blockingFirst()
        signIn("13900012603")
        val c = server.userIdOf(AppConfig.getToken()!!)!!
        api.joinGroup(group.id, "阿丙", 1, null, false).blockingFirst()
        signIn("13900012602")
        val bToken = AppConfig.getToken()!!
        val b = server.userIdOf(bToken)!!
        api.joinGroup(group.id, "阿乙", 1, null, false).blockingFirst()
        // Switches back to A by token and saved user without signing in again; the user JSON holds
        // only the id.
        AppConfig.setToken(aToken)
        AppConfig.saveUser(Gson().fromJson("""{"id":"$a"}""", User::class.java))
        SessionManager.saveSession(SessionRecordConverter.fromGroup(group))
        // The saved session is waited for until it can be read back as a type 1 record, before the
        // chat opens.
        waitFor { db.submit<Any?> { SessionManager.findSessionRecord(group.id, 1) }.get() != null }

        val service = connectIm(app)

        // The group's chat opens in IMActivity.
        ChatNavigator.openChat(app, group.id, 0)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val input = chat.findViewById<EditText>(R.id.chatInput)
        val messages = chat.findViewById<RecyclerView>(R.id.recycler_view)

        // A blank text is not sent; a text is, and turns sent on the server's answer.
        input.setText(" ")
        chat.findViewById<View>(R.id.chatSend).performClick()
        assertEquals(" ", input.text.toString())
        input.setText("大家好")
        chat.findViewById<View>(R.id.chatSend).performClick()
        // A real text clears the input at once; its sent status waits for the server.
        assertEquals("", input.text.toString())
        waitFor { shownRoomMessages(messages).any { it.content == "大家好" && it.status == MsgStatus.sendSuccess } }

        // B writes to the group over a connection of its own; A's chat shows it.
        Socket("127.0.0.1", server.imServer!!.port).use { socket ->
            val reader = DataInputStream(socket.getInputStream())
            sendOver(socket, reader, ConnConfigPacket(ConnConfig(uid = b, token = bToken, deviceId = "b-group")))
            sendOver(socket, reader, TextRoomPacket("阿乙来了", "b-group-1", group.id, b, null, "阿乙", 0, 1, null, false, null))
        }
        waitFor { shownRoomMessages(messages).any { it.content == "阿乙来了" && it.status == MsgStatus.received } }
        // The title counts the members that the group's stat names.
        waitFor { chat.findViewById<TextView>(R.id.mTvTopName).text.toString() == "茶话会(3)" }

        // The check-in bar shows on its notice, and checks A in.
        EventBus.getDefault().post(CheckInEvent("今天也来聊聊", true))
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.layCheckIn).visibility)
        chat.findViewById<View>(R.id.checkIn).performClick()
        assertEquals(View.GONE, chat.findViewById<View>(R.id.layCheckIn).visibility)
        val stored = server.people.groups[group.id]!!
        // The check-in reaches the server later, so this waits for A in the group's checkedIn.
        waitFor { a in stored.checkedIn }

        // The owner kicks B out and blocks C, each from the member's menu.
        memberMenu(b, "阿乙", chat.getString(R.string.member_menu_kick))
        // The server drops B, and the title count falls from 3 to 2.
        waitFor { !stored.members.containsKey(b) }
        waitFor { chat.findViewById<TextView>(R.id.mTvTopName).text.toString() == "茶话会(2)" }
        memberMenu(c, "阿丙", chat.getString(R.string.member_menu_block))
        // Blocking C both marks C blocked and removes C from the members.
        waitFor { c in stored.blocked && !stored.members.containsKey(c) }
        service.destroy()
    }

    @Test
    fun ownMessageWithdrawnReadsSoInTheGroup() {
        // ownGroupChat also sets the service field that destroy uses at the end.
        val (chat, _) = ownGroupChat("13900012611", "13900012612")
        val messages = chat.findViewById<RecyclerView>(R.id.recycler_view)
        chat.findViewById<EditText>(R.id.chatInput).setText("说错了")
        chat.findViewById<View>(R.id.chatSend).performClick()
        // The row is waited for until sent, before its menu is opened.
        val row = roomRow(messages) { it.content == "说错了" && it.status == MsgStatus.sendSuccess }
        pickFromMenu(row.findViewById(R.id.tv_room_content), chat.getString(R.string.withdraw))
        // roomRow's wait times out if the notice for the withdrawn message never shows.
        roomRow(messages) { it.content == "你撤回了一条消息" }
        service.destroy()
    }

    @Test
    fun anotherMembersMessageIsReported() {
        val (chat, group, bToken) = ownGroupChat("13900012613", "13900012614")
        val server = StoreTesting.server
        val b = server.userIdOf(bToken)!!
        Socket("127.0.0.1", server.imServer!!.port).use { socket ->
            val reader = DataInputStream(socket.getInputStream())
            sendOver(socket, reader, ConnConfigPacket(ConnConfig(uid = b, token = bToken, deviceId = "b-report")))
            sendOver(socket, reader, TextRoomPacket("加我私聊领红包", "b-report-1", group.id, b, null, "阿乙", 0, 1, null, false, null))
        }
        val row = roomRow(chat.findViewById(R.id.recycler_view)) { it.content == "加我私聊领红包" }
        pickFromMenu(row.findViewById(R.id.tv_room_content), "举报")
        // Idles the main looper so that the report dialog is the latest dialog when taken.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.reportReason)!!.setText("广告")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The report is matched on the server by room, writer and reason.
        waitFor { server.messageReports.any { it.roomId == group.id && it.writer == b && it.reason == "广告" } }
        service.destroy()
    }

    /** A makes a group that B ([bPhone]) joins as 阿乙, and opens its chat: the chat, the group and B's token. */
    private fun ownGroupChat(aPhone: String, bPhone: String): Triple<IMActivity, Group, String> {
        // Same order as the first test: both accounts are set up, A is restored, the session is
        // saved and readable, then IM is bound and the chat opened.
        AppConfig.init(app)
        val server = StoreTesting.server
        val api = Injection.provideAPIService()
        signIn(aPhone)
        val aToken = AppConfig.getToken()!!
        val group = api.createGroup("夜谈", "阿甲", 1, false).map(ResponseMapper<Group>()).blockingFirst()
        signIn(bPhone)
        val bToken = AppConfig.getToken()!!
        api.joinGroup(group.id, "阿乙", 1, null, false).blockingFirst()
        AppConfig.setToken(aToken)
        AppConfig.saveUser(Gson().fromJson("""{"id":"${server.userIdOf(aToken)}"}""", User::class.java))
        SessionManager.saveSession(SessionRecordConverter.fromGroup(group))
        waitFor { db.submit<Any?> { SessionManager.findSessionRecord(group.id, 1) }.get() != null }
        service = connectIm(app)
        ChatNavigator.openChat(app, group.id, 0)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // The chat is built from the intent that openChat started.
        return Triple(Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup().get(), group, bToken)
    }
}

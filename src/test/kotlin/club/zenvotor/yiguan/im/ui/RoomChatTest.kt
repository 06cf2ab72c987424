/*
 * End-to-end Robolectric tests of a chat room in IMActivity against the REST and IM servers from
 * StoreTesting. Each test signs two users in, creates a room from the template of a category added
 * to the server, connects the IM service and builds the intent ChatNavigator starts into an
 * IMActivity. To make a REST call as the other user, a test puts that user's token in AppConfig
 * and restores the first token afterwards. The tests cover sending and receiving text, the owner
 * kicking a member, opening a one-to-one chat from the member menu and hanging a room up. ownRoom
 * holds the shared setup and stores the service that the last three tests destroy.
 */
package club.zenvotor.yiguan.im.ui

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.ChatRoomItem
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.connectIm
import club.zenvotor.yiguan.im.memberMenu
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.sendOver
import club.zenvotor.yiguan.im.services.IMService
import club.zenvotor.yiguan.im.shownRoomMessages
import club.zenvotor.yiguan.library.im.packet.extended.TextRoomPacket
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.standin.addRoomCategory
import club.zenvotor.yiguan.standin.imServer
import club.zenvotor.yiguan.standin.rooms
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.signInAs
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.waitUntil
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.withText
import java.io.DataInputStream
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Chatting in a chat room (session type 3 in IMActivity) against the stand-in REST and IM servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomChatTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by ownRoom; the first test keeps its own local service, which shadows this field.
     */
    private lateinit var service: ServiceController<IMService>

    @Test
    fun aTextIsSentAndAnotherMembersTextShowsInTheRoom() {
        AppConfig.init(app)
        val server = StoreTesting.server
        // Adds a category with one template, whose name later makes up the room's title.
        server.addRoomCategory("tea house", listOf("green tea" to listOf(0)))
        val template = server.rooms.categories.first { it.name == "tea house" }.templates[0].id
        // B opens a room; A enters it as the room list does.
        val b = signInAs("13800012201")
        val bToken = AppConfig.getToken()!!
        val room = Injection.provideAPIService().createChatRoom(template, "阿乙", 0, false).map(ResponseMapper()).blockingFirst()
        signInAs("13800012202")

        // Connected after A signs in, so the IM connection is A's.
        val service = connectIm(app)

        ChatNavigator.openChatRoom(app, room.id, "0", 0)
        waitUntil("the room screen") { shadowOf(app).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val input = chat.findViewById<EditText>(R.id.chatInput)
        val messages = chat.findViewById<RecyclerView>(R.id.recycler_view)

        input.setText("晚上好")
        chat.findViewById<View>(R.id.chatSend).performClick()
        // The input is cleared as soon as send is tapped, before any reply.
        assertEquals("", input.text.toString())
        // Waits for the sendSuccess status, not just for the row to appear.
        waitUntil("the text sent") { shownRoomMessages(messages).any { it.content == "晚上好" && it.status == MsgStatus.sendSuccess } }

        // B writes in the room over a connection of its own; A's open room shows it.
        Socket("127.0.0.1", server.imServer!!.port).use { socket ->
            val reader = DataInputStream(socket.getInputStream())
            // B's connection packet goes first on this socket, carrying B's token.
            sendOver(socket, reader, ConnConfigPacket(ConnConfig(uid = b, token = bToken, deviceId = "b-room")))
            // The 3 here matches the chat room's session type.
            sendOver(socket, reader, TextRoomPacket("欢迎", "b-room-1", room.id, b, null, "阿乙", 0, 3, null, false, null))
        }
        // The received status tells B's row apart from A's own sent rows.
        waitUntil("B's text") { shownRoomMessages(messages).any { it.content == "欢迎" && it.status == MsgStatus.received } }
        // B leaves: the open room is told its members in a stat, and its title names the room.
        val aToken = AppConfig.getToken()!!
        // B leaves under B's token, and A's token is put back right after for the rest of the
        // test.
        AppConfig.setToken(bToken)
        Injection.provideAPIService().outChatRoom(room.id).blockingFirst()
        AppConfig.setToken(aToken)
        // The expected title is the template name followed by the room number, e.g. "green tea #7"
        // for room number 7.
        waitUntil("the room's title") { chat.findViewById<TextView>(R.id.roomName).text.toString() == "green tea #${room.number}" }
        // This is the local service started in this test, not the field.
        service.destroy()
    }

    @Test
    fun theOwnerPutsAMemberOut() {
        // A owns the room, so the kick item acts on B.
        val (chat, room, b) = ownRoom("13800012211", "13800012212")
        memberMenu(b, "阿乙", chat.getString(R.string.member_menu_kick))
        waitUntil("the kick") { ShadowToast.getTextOfLatestToast() == "用力踢了对方一脚" }
        // The server's member map for the room no longer holds B's id.
        assertFalse(StoreTesting.server.rooms.rooms[room.id]!!.members.containsKey(b))
        // The room is told: its messages say so, and the member is gone from its head.
        val messages = chat.findViewById<RecyclerView>(R.id.recycler_view)
        // The removal notice shows in A's message list.
        waitUntil("the room told") { shownRoomMessages(messages).any { it.content == "阿乙 被请出了房间" } }
        // withText gives null when no view in the member fragment shows that name.
        assertNull(withText(chat.findViewById(R.id.member_fragment), "阿乙"))
        // The field set by ownRoom.
        service.destroy()
    }

    @Test
    fun aConversationWithAMemberOpensFromTheRoom() {
        val (chat, _, b) = ownRoom("13800012213", "13800012214")
        // Passes confirm = false for this item, unlike the kick above.
        memberMenu(b, "阿乙", chat.getString(R.string.member_menu_enter_room), confirm = false)
        waitUntil("the conversation") { shadowOf(chat).peekNextStartedActivity() != null }
        // Built from the chat activity's started intent, since the chat screen, not the
        // application, starts the conversation.
        val c2c = Robolectric.buildActivity(IMActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // The safe calls allow for the title view or its text not being there yet while the
        // conversation loads.
        waitUntil("its title") { c2c.findViewById<TextView>(R.id.chatTitle)?.text?.toString() == "阿乙" }
        service.destroy()
    }

    @Test
    fun aRoomHungUpKeepsItsMember() {
        val (chat, room, _) = ownRoom("13800012215", "13800012216")
        chat.findViewById<View>(R.id.actionHangUp).performClick()
        // The screen starts finishing as soon as hang-up is tapped, before the server answers.
        assertTrue(chat.isFinishing)
        waitUntil("the hang-up") { ShadowToast.getTextOfLatestToast() == "房间已挂起，随时可返回" }
        val stored = StoreTesting.server.rooms.rooms[room.id]!!
        val a = AppConfig.currentUser()!!.id
        // A stays in the room's member map while also listed as hung up.
        assertTrue(a in stored.hungUp && stored.members.containsKey(a))
        service.destroy()
    }

    /** A opens a room, and B comes in as 阿乙 once A's room screen is open: the screen, the room and B's id. */
    private fun ownRoom(aPhone: String, bPhone: String): Triple<IMActivity, ChatRoomItem, String> {
        AppConfig.init(app)
        val server = StoreTesting.server
        // The category id this returns is used to find its template.
        val category = server.addRoomCategory("night talk", listOf("moon" to listOf(0)))
        val template = server.rooms.categories.first { it.id == category }.templates[0].id
        val api = Injection.provideAPIService()
        // B signs in first for its id and token; A signs in last and stays the current user who
        // creates the room.
        val b = signInAs(bPhone)
        val bToken = AppConfig.getToken()!!
        signInAs(aPhone)
        val room = api.createChatRoom(template, "阿甲", 0, false).map(ResponseMapper()).blockingFirst()
        // Stored in the field so each test can destroy the service at its end.
        service = connectIm(app)
        ChatNavigator.openChatRoom(app, room.id, "0", 0)
        waitUntil("the room screen") { shadowOf(app).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val aToken = AppConfig.getToken()!!
        // B enters under its own token while A's screen is open, then A's token is put back.
        AppConfig.setToken(bToken)
        api.enterChatRoom(room.id, "阿乙", false).blockingFirst()
        AppConfig.setToken(aToken)
        // The stat B's coming in sends names the members and the owner.
        waitUntil("B in the room's head") { withText(chat.findViewById(R.id.member_fragment), "阿乙") != null }
        return Triple(chat, room, b)
    }
}

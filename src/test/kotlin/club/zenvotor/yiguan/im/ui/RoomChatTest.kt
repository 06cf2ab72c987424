package club.zenvotor.yiguan.im.ui

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.connectIm
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.sendOver
import club.zenvotor.yiguan.im.shownRoomMessages
import club.zenvotor.yiguan.library.im.packet.extended.TextRoomPacket
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.standin.addRoomCategory
import club.zenvotor.yiguan.standin.imServer
import club.zenvotor.yiguan.standin.rooms
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.signInAs
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.waitUntil
import java.io.DataInputStream
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chatting in a chat room (session type 3 in IMActivity) against the stand-in REST and IM servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomChatTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aTextIsSentAndAnotherMembersTextShowsInTheRoom() {
        AppConfig.init(app)
        val server = StoreTesting.server
        server.addRoomCategory("tea house", listOf("green tea" to listOf(0)))
        val template = server.rooms.categories.first { it.name == "tea house" }.templates[0].id
        // B opens a room; A enters it as the room list does.
        val b = signInAs("13800012201")
        val bToken = AppConfig.getToken()!!
        val room = Injection.provideAPIService().createChatRoom(template, "阿乙", 0, false).map(ResponseMapper()).blockingFirst()
        signInAs("13800012202")

        val service = connectIm(app)

        ChatNavigator.openChatRoom(app, room.id, "0", 0)
        waitUntil("the room screen") { shadowOf(app).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val input = chat.findViewById<EditText>(R.id.chatInput)
        val messages = chat.findViewById<RecyclerView>(R.id.recycler_view)

        input.setText("晚上好")
        chat.findViewById<View>(R.id.chatSend).performClick()
        assertEquals("", input.text.toString())
        waitUntil("the text sent") { shownRoomMessages(messages).any { it.content == "晚上好" && it.status == MsgStatus.sendSuccess } }

        // B writes in the room over a connection of its own; A's open room shows it.
        Socket("127.0.0.1", server.imServer!!.port).use { socket ->
            val reader = DataInputStream(socket.getInputStream())
            sendOver(socket, reader, ConnConfigPacket(ConnConfig(uid = b, token = bToken, deviceId = "b-room")))
            sendOver(socket, reader, TextRoomPacket("欢迎", "b-room-1", room.id, b, null, "阿乙", 0, 3, null, false, null))
        }
        waitUntil("B's text") { shownRoomMessages(messages).any { it.content == "欢迎" && it.status == MsgStatus.received } }
        // B leaves: the open room is told its members in a stat, and its title names the room.
        val aToken = AppConfig.getToken()!!
        AppConfig.setToken(bToken)
        Injection.provideAPIService().outChatRoom(room.id).blockingFirst()
        AppConfig.setToken(aToken)
        waitUntil("the room's title") { chat.findViewById<TextView>(R.id.roomName).text.toString() == "green tea #${room.number}" }
        service.destroy()
    }
}

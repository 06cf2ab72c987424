package club.zenvotor.yiguan.ui.chatroom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.connectIm
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.ui.IMActivity
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.standin.addRoomCategory
import club.zenvotor.yiguan.standin.rooms
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.destination
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.nextStarted
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.openFlashChatTab
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.rowOf
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.screen
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.signInAs
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.waitUntil
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat rooms from the index's flash-chat tab: categories, a category's templates and rooms, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomScreensTest {
    private val server get() = StoreTesting.server

    /** From the flash-chat tab into the category [name]'s room list. */
    private fun openCategory(name: String): IndexActivity {
        val activity = openFlashChatTab()
        val categories = screen(activity).findViewById<RecyclerView>(R.id.recyclerView)
        var banner: View? = null
        // rowOf gives null until the category's item is in the adapter, so the lookup is retried
        // inside the wait.
        waitUntil("the category $name") { banner = categories.rowOf { it.roomCategory?.name == name }; banner != null }
        banner!!.findViewById<View>(R.id.chat).performClick()
        waitUntil("its rooms") { destination(activity) == R.id.chatRoomListFragment }
        return activity
    }

    private fun IndexActivity.list(id: Int) = screen(this).findViewById<RecyclerView>(id)

    /**
     * Fails unless the intent opens IMActivity with extra_type 3; the record under
     * extra_session_record is what the room screen opens.
     */
    private fun roomOf(intent: android.content.Intent): SessionRecord {
        assertEquals(IMActivity::class.java.name, intent.component?.className)
        assertEquals(3, intent.getIntExtra("extra_type", -1))
        return intent.getParcelableExtra("extra_session_record")!!
    }

    @Test
    fun aTextRoomIsCreatedFromATemplateAndOpens() {
        val category = server.addRoomCategory("night owls", listOf("quiet corner" to listOf(0, 1)))
        val me = signInAs("13800012001")
        val activity = openCategory("night owls")
        var template: View? = null
        waitUntil("the template") { template = activity.list(R.id.templates).rowOf { it.chatRoomTemplate?.name == "quiet corner" }; template != null }
        template!!.findViewById<TextView>(R.id.content).performClick()
        waitUntil("the tip screen") { destination(activity) == R.id.chatRoomTipFragment }
        // The tip screen's action creates the room and starts its chat.
        screen(activity).findViewById<View>(R.id.actionText).performClick()

        val room = roomOf(nextStarted(activity))
        assertEquals("quiet corner", room.room?.name)
        val made = server.rooms.rooms.getValue(room.id)
        assertEquals(category to 0, made.categoryId to made.category)
        // The creator is the room's only member.
        assertEquals(setOf(me), made.members.keys)
    }

    @Test
    fun aRoomOfTheListIsEntered() {
        server.addRoomCategory("early birds", listOf("sunrise" to listOf(0)))
        val template = server.rooms.categories.first { it.name == "early birds" }.templates[0].id
        signInAs("13800012011")
        // Made by another account as host, so the viewer enters a room someone else holds.
        val room = Injection.provideAPIService().createChatRoom(template, "host", 0, false).map(ResponseMapper()).blockingFirst()
        val me = signInAs("13800012012")
        // An IM connection for the viewer; it is destroyed once both passes are done.
        val service = connectIm(RuntimeEnvironment.getApplication())
        val activity = openCategory("early birds")
        // The room's screen, entered and entered again, shows its name and number, and its members, with no other member acting.
        repeat(2) {
            var row: View? = null
            waitUntil("the room") { row = activity.list(R.id.recyclerView).rowOf { it.chatRoom?.id == room.id }; row != null }
            row!!.performClick()
            val intent = nextStarted(activity)
            assertEquals(room.id, roomOf(intent).id)
            // Clicking the row has already put the viewer among the room's members on the server.
            assert(me in server.rooms.rooms.getValue(room.id).members.keys)
            val chat = Robolectric.buildActivity(IMActivity::class.java, intent).setup()
            // The title is the template's name, then # and the room's number.
            waitUntil("the room's title") { chat.get().findViewById<TextView>(R.id.roomName).text.toString() == "sunrise #${room.number}" }
            waitUntil("its members") { withText(chat.get().findViewById(R.id.member_fragment), "host") != null }
            // Each pass destroys its chat screen, so the second entry builds a new one.
            chat.pause().stop().destroy()
        }
        service.destroy()
    }

    @Test
    fun aRowBoundAgainScrollsItsNewMessagesInOrder() {
        val window = Robolectric.buildActivity(android.app.Activity::class.java).setup().get().findViewById<ViewGroup>(android.R.id.content)
        val wheel = WheelView(window.context)
        window.addView(wheel)
        // The first binding's messages, a0 to a2, begin while the wheel is in the window.
        wheel.setData(listOf("a0", "a1", "a2"))
        // Recycled: the row shows another room's messages, from the first; its first scroll ends as it leaves the window.
        wheel.setData(listOf("b0", "b1", "b2"))
        window.removeView(wheel)
        val shown = (0 until wheel.childCount).map { (wheel.getChildAt(it) as TextView).text.toString() }.toSet()
        // Only b1 and b2 remain as children: none of the first room's messages survive the
        // rebinding.
        assertEquals(setOf("b1", "b2"), shown)
    }
}

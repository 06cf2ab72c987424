package club.zenvotor.yiguan.ui.flashchat

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.im.protos.CommandGroup
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.MessageType
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionRecordConverter
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.messages.MatchMsg
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.ui.IMActivity
import club.zenvotor.yiguan.im.utils.dataOutput
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.standin.imServer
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
import club.zenvotor.yiguan.ui.widgets.TitleView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.DataInputStream
import java.net.Socket
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Flash chat from the index's flash-chat tab: the feed and its filter, one's own cards, a card's page, the 1-v-1 match. */
@RunWith(RobolectricTestRunner::class)
class FlashChatScreensTest {
    /**
     * A getter, so provideAPIService is called on each use, not once for the test.
     */
    private val api get() = Injection.provideAPIService()

    /**
     * Posts text as the current account and blocks for the reply; the other arguments are the same
     * for every card.
     */
    private fun post(text: String) = api.postFlashChat(text, null, null, "kite", null, null, null, null, null, null, null,
        null, "3", null, false, false).blockingFirst()

    private fun openFeed(): IndexActivity {
        val activity = openFlashChatTab()
        // The tab's flashChat entry leads to the feed.
        screen(activity).findViewById<View>(R.id.flashChat).performClick()
        waitUntil("the feed") { destination(activity) == R.id.flashCardFragment }
        return activity
    }

    /** From the feed, the title's right side: one's own cards. */
    private fun openOwnCards(): IndexActivity {
        val activity = openFeed()
        val title = screen(activity).findViewById<TitleView>(R.id.topTitle)
        (title.getChildAt(2) as ViewGroup).getChildAt(0).performClick()
        waitUntil("one's cards") { destination(activity) == R.id.selfFlashCardFragment }
        return activity
    }

    /**
     * Null until the card's row is in the list and laid out, so callers retry it inside waitUntil.
     */
    private fun IndexActivity.cardRow(text: String): View? =
        screen(this).findViewById<RecyclerView>(R.id.recyclerView).rowOf { it.flashCard?.text == text }

    @Test
    fun aCardIsPostedFromOnesOwnCards() {
        signInAs("13800012101")
        val activity = openOwnCards()
        // The write button is found by its label, "写闪卡".
        withText(screen(activity), "写闪卡")!!.performClick()
        waitUntil("the writing screen") { destination(activity) == R.id.addFlashCardFragment }
        screen(activity).findViewById<EditText>(R.id.input).setText("a kite over the river")
        // Publishing goes back to one's own cards, where the new card must show.
        withText(screen(activity), "发布")!!.performClick()
        waitUntil("the card among one's own") {
            destination(activity) == R.id.selfFlashCardFragment && activity.cardRow("a kite over the river") != null
        }
    }

    @Test
    fun theFeedShowsOthersCardsThroughItsFilter() {
        signInAs("13800012111")
        // Her profile is edited with 2 before she posts; the test then expects the female chip to
        // take her card out.
        api.editUserProfile(2, null).blockingFirst()
        post("rain on the roof")
        signInAs("13800012112")
        val activity = openFeed()
        waitUntil("her card") { activity.cardRow("rain on the roof") != null }
        // Only men: her card goes.
        screen(activity).findViewById<RecyclerView>(R.id.recyclerView).rowOf { it.id == "flash_card_top" }!!
            .findViewById<View>(R.id.filter).performClick()
        // The filter opens as a dialog, the latest one shown.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.female).performClick()
        dialog.findViewById<View>(R.id.submit).performClick()
        // The feed redraws under the new choice, and her card's row must go.
        waitUntil("her card filtered out") { activity.cardRow("rain on the roof") == null }
    }

    @Test
    fun anAliasWritersPageIsNotOpenedFromTheirCard() {
        signInAs("13800012121")
        post("nobody knows me")
        signInAs("13800012122")
        val activity = openFeed()
        var row: View? = null
        waitUntil("the card") { row = activity.cardRow("nobody knows me"); row != null }
        // The card from post counts as an alias writer's: tapping its avatar only toasts, and the
        // feed stays.
        row!!.findViewById<View>(R.id.avatar).performClick()
        assertEquals("无法查看分身用户的个人主页", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.flashCardFragment, destination(activity))
    }

    @Test
    fun onesCardIsOpenedEditedAndDeleted() {
        signInAs("13800012131")
        post("first draft")
        val activity = openOwnCards()
        var row: View? = null
        waitUntil("the card") { row = activity.cardRow("first draft"); row != null }
        // The row opens the card's page, whose input shows the text.
        row!!.performClick()
        waitUntil("its page") {
            destination(activity) == R.id.flashCardDetailFragment &&
                screen(activity).findViewById<TextView>(R.id.input).text.toString() == "first draft"
        }
        withText(screen(activity), "修改")!!.performClick()
        // The editor opens holding the card's current text.
        waitUntil("the editor") { destination(activity) == R.id.editFlashCardFragment }
        val input = screen(activity).findViewById<EditText>(R.id.input)
        assertEquals("first draft", input.text.toString())
        input.setText("second draft")
        withText(screen(activity), "发布")!!.performClick()
        // Publishing the edit returns to the card's page with the new text.
        waitUntil("the edited page") {
            destination(activity) == R.id.flashCardDetailFragment &&
                screen(activity).findViewById<TextView>(R.id.input).text.toString() == "second draft"
        }
        // The id is read before deleting, while the text still finds the card.
        val id = StoreTesting.server.rooms.cards.values.first { it.text == "second draft" }.id
        withText(screen(activity), "删除")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("back to one's cards") { destination(activity) == R.id.selfFlashCardFragment }
        assertTrue(StoreTesting.server.rooms.cards.getValue(id).deleted)
    }

    @Test
    fun aRandomMatchWithNobodyWaitingEndsAfterTwentySeconds() {
        // TestScheduler stands in for the computation scheduler, so advanceTimeBy can pass the
        // twenty-second wait at once.
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        try {
            signInAs("13800012141")
            club.zenvotor.yiguan.services.NameService.saveName("kite")
            val index = openFeed()
            screen(index).findViewById<View>(R.id.submit).performClick()
            val random = Robolectric.buildActivity(FlashCardRandomActivity::class.java, nextStarted(index)).setup().get()
            // Twenty seconds on the test clock, with nobody waiting, ends the match.
            time.advanceTimeBy(20, TimeUnit.SECONDS)
            waitUntil("the end of the wait") { random.isFinishing }
            // The toast that says nobody is here right now.
            assertEquals("此刻寂静无人", ShadowToast.getTextOfLatestToast())
        } finally {
            // In finally, so a failing test still leaves later tests the normal scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun aRandomMatchWithSomeoneWaitingOpensTheirChat() {
        val server = StoreTesting.server
        // Both are connected over IM, each with a socket made with the app's packet layer; she waits for a match.
        val her = signInAs("13800012152")
        val hers = connect(her)
        // She asks for a random match with gender values 1 and 2 and is left waiting.
        api.getRandomFlashChat(mapOf("gender" to "1,2")).blockingFirst()
        val him = signInAs("13800012151")
        val his = connect(him)
        club.zenvotor.yiguan.services.NameService.saveName("kite")
        // He asks from the feed: both are told of one session over IM.
        val index = openFeed()
        // submit starts FlashCardRandomActivity, which is then built from the started intent.
        screen(index).findViewById<View>(R.id.submit).performClick()
        val randomScreen = Robolectric.buildActivity(FlashCardRandomActivity::class.java, nextStarted(index)).setup()
        val random = randomScreen.get()
        // His stream is read until a MATCH command; its session message is what he is told.
        val match = next(his.second) { it.type == CommandMessage.Type.MATCH }.matchMessage.sessionMessage
        assertEquals(server.imServer!!.sessionOf(him, her), match.id)
        assertEquals(match.id, next(hers.second) { it.type == CommandMessage.Type.MATCH }.matchMessage.sessionMessage.id)
        // The match as the IM layer hands it on (MessageDispatcher): the screen opens its chat.
        EventBus.getDefault().post(MatchMsg(MatchMsg.TYPE_SESSION, session = SessionRecordConverter.fromSessionMessage(match)))
        var chat: android.content.Intent? = null
        // The posted match event makes the random screen start a chat.
        waitUntil("the chat of the match") { chat = shadowOf(random).nextStartedActivity; chat != null }
        assertEquals(IMActivity::class.java.name, chat!!.component?.className)
        // The chat opens the matched session.
        assertEquals(match.id, chat!!.getParcelableExtra<SessionRecord>("extra_session_record")!!.id)
        hers.first.close()
        his.first.close()
        // Its 20-second wait would otherwise end in a later test.
        randomScreen.destroy()
    }

    /** A connection of [uid] (signed in now) to the IM stand-in, authenticated. */
    private fun connect(uid: String): Pair<Socket, DataInputStream> {
        val socket = Socket("127.0.0.1", StoreTesting.server.imServer!!.port)
        val input = DataInputStream(socket.getInputStream())
        // The connect packet carries the uid, the app's token and the uid again as device id,
        // written in the app's own packet format.
        socket.getOutputStream().write(dataOutput(ConnConfigPacket(ConnConfig(uid = uid, token = AppConfig.getToken()!!, deviceId = uid))))
        // The first command with a response answers the connect; the socket is returned only after
        // it.
        next(input) { it.hasRespCommand() }
        return socket to input
    }

    /** The next command from the IM server that passes. */
    private fun next(input: DataInputStream, passes: (CommandMessage) -> Boolean): CommandMessage {
        while (true) {
            val frame = LevelCommand.readFrame(input)
            // Frames that are not commands are skipped.
            if (frame.type != MessageType.COMMAND) continue
            // A frame holds a group of commands; the first that passes is returned, and the rest
            // are dropped. The loop ends only when one passes or the read throws.
            CommandGroup.parseFrom(frame.body).commandsList.firstOrNull(passes)?.let { return it }
        }
    }
}

/*
 * Robolectric test that a card picked in AddCardDialog reaches a chat room. The server gets a room
 * category and a card topic with two lines. One user creates a room, connects IM and opens the
 * room screen, and the dialog takes its session from that screen's BaseRoomFragment. The test
 * picks the topic, confirms once with no line picked and once after picking a line. It then checks
 * the room view model's game card, a type-11 notice in the message list and the cards the server
 * stored for the room.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.connectIm
import club.zenvotor.yiguan.im.shownRoomMessages
import club.zenvotor.yiguan.im.ui.IMActivity
import club.zenvotor.yiguan.im.ui.fragments.room.BaseRoomFragment
import club.zenvotor.yiguan.im.ui.viewmodels.RoomSessionViewModel
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.standin.addCardTopic
import club.zenvotor.yiguan.standin.addRoomCategory
import club.zenvotor.yiguan.standin.roomCards
import club.zenvotor.yiguan.standin.rooms
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.rowOf
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.signInAs
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A question card picked in a chat room's card dialog reaches the room (the stand-in's GAME_CARD over IM). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCardDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPickedCardReachesTheRoomAndNothingPickedSendsNothing() {
        AppConfig.init(app)
        val server = StoreTesting.server
        server.addRoomCategory("card house", listOf("truth" to listOf(0)))
        val template = server.rooms.categories.first { it.name == "card house" }.templates[0].id
        // The topic has a title, a question that becomes the card's title, and two lines to pick
        // from.
        server.addCardTopic("真心话", "最近一次哭是什么时候？", listOf("上周", "昨天"))
        signInAs("13800012301")
        val room = Injection.provideAPIService().createChatRoom(template, "阿丙", 0, false).map(ResponseMapper()).blockingFirst()

        val service = connectIm(app)
        ChatNavigator.openChatRoom(app, room.id, "0", 0)
        waitUntil("the room screen") { shadowOf(app).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val roomScreen = chat.supportFragmentManager.fragments.filterIsInstance<BaseRoomFragment>().first()

        // The dialog gets the room fragment's session record, which tells it which room the card
        // is for.
        val dialog = AddCardDialog().apply { setSession(roomScreen.sessionRecord) }
        dialog.show(chat.supportFragmentManager, "card")
        // The recycler view is looked up again on each call, so every poll reads the dialog's
        // current list.
        val lines = { dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        var row: View? = null
        // rowOf returns the row whose item matches, or null; the row found is kept in the captured
        // variable for the clicks below.
        waitUntil("the topics") { row = lines().rowOf { it.cardSelection?.title == "真心话" }; row != null }
        // Tapping the topic row lists that topic's lines.
        row!!.performClick()
        waitUntil("the topic's lines") { row = lines().rowOf { it.cardSelection?.content == "昨天" }; row != null }

        // Nothing picked yet: the dialog stays and the room gets no card.
        dialog.requireView().findViewById<View>(R.id.actionConfirm).performClick()
        // The dialog is still shown, since no line was picked.
        assertTrue(dialog.isAdded)
        // Picks the second line, then confirms again.
        row!!.performClick()
        dialog.requireView().findViewById<View>(R.id.actionConfirm).performClick()

        // The activity-scoped view model, obtained through the same factory as in the screen.
        val roomModel = ViewModelProviders.of(chat, Injection.provideViewModelFactory(chat)).get(RoomSessionViewModel::class.java)
        val messages = chat.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the card in the room") { roomModel.gameCard.value?.content == "昨天" }
        // Type 11 is the notice row; its text ends with the fixed suffix the room adds for a new
        // card.
        waitUntil("the card's notice") { shownRoomMessages(messages).any { it.type == 11 && it.content.orEmpty().endsWith("添加了一张卡片") } }
        // The server holds exactly one card for the room, the one with the picked line.
        assertEquals(listOf("昨天"), server.roomCards(room.id).map { it.content })
        // The card's title is the topic's question.
        assertEquals("最近一次哭是什么时候？", roomModel.gameCard.value?.title)
        service.destroy()
    }
}

/*
 * Two Robolectric tests of the live room message path. The first hosts SessionMsgFragment with
 * session type 5 in a plain AppCompatActivity and points the activity's SessionMsgViewModel at a
 * random live id. It then writes a diary row and a bulletin row straight into the database on the
 * DbSaver and checks how their view holders render them. The second passes
 * MessageDispatcher.dispatchGroup a batch holding a warning action followed by a text. The
 * messenger it uses does real work only in deliverMessage, where it collects the delivered
 * RoomMsgEntity rows, and the test expects just the text among them.
 */
package club.zenvotor.yiguan.im.ui

import android.app.Application
import android.content.Context
import android.os.Message
import android.os.Parcelable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.im.protos.AckCommand
import club.zenvotor.im.protos.ActionMessage
import club.zenvotor.im.protos.CommandGroup
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.im.protos.PshType
import club.zenvotor.im.protos.RoomCommand
import club.zenvotor.im.protos.TextMsg
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.MessageDispatcher
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.messenger.ImMessenger
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.shownRoomMessages
import club.zenvotor.yiguan.im.ui.fragments.SessionMsgFragment
import club.zenvotor.yiguan.im.ui.viewholders.ActionMsgViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.DiaryViewHolder
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.im.waitFor
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A live room's message list (session type 5) shows diaries and bulletins with the live rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveMessageRowsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aDiaryAndABulletinShowInTheLiveStyle() {
        AppConfig.init(app)
        // A random id keeps these rows apart from rows other tests may leave in the same database.
        val live = UUID.randomUUID().toString()
        // The live screen's message list, as BaseAudioLiveFragment holds it.
        val chat = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Set before the fragment is added, so its views inflate under the app theme.
        chat.setTheme(R.style.AppTheme)
        // commitNow attaches the fragment synchronously, so its recycler view can be found right
        // after.
        chat.supportFragmentManager.beginTransaction().add(android.R.id.content, SessionMsgFragment.newInstance(5, null)).commitNow()
        // The rows below carry the same live id as their session.
        ViewModelProviders.of(chat, Injection.provideViewModelFactory(chat)).get(SessionMsgViewModel::class.java).updateSid(live)
        val host = EmbeddedSender("host-$live", "主播", 2, null)
        // The rows are written on the DbSaver, not on the test thread; the wait further down
        // covers the delay.
        DbSaver.launchOnSaver {
            Injection.provideDatabase().getSessionRecordDao().insertAll(listOf(
                RoomMsgEntity("d-$live", live, 4, MsgStatus.received, diary = Diary("diary-1", "今天\n下雨"), sender = host,
                    sessionType = 5, createTime = 1),
                RoomMsgEntity("b-$live", live, 26, MsgStatus.received, content = "送礼可得粉丝徽章", subContent = "去送礼", arg1 = 0,
                    sender = EmbeddedSender("", "", 0, null), sessionType = 5, createTime = 2)))
        }
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { shownRoomMessages(list).size == 2 }
        // One view holder is fetched per shown position; single() fails unless exactly one holder
        // of each kind is found.
        val rows = shownRoomMessages(list).indices.map { list.findViewHolderForAdapterPosition(it) }
        val diary = rows.filterIsInstance<DiaryViewHolder>().single().itemView
        // The newline in the diary text is expected to show as two spaces.
        assertEquals("今天  下雨", diary.findViewById<TextView>(R.id.tvDiaryContent).text.toString())
        assertEquals("主播", diary.findViewById<TextView>(R.id.tvMsgNickname).text.toString())
        val bulletin = rows.filterIsInstance<ActionMsgViewHolder>().single().itemView
        assertEquals("去送礼", bulletin.findViewById<TextView>(R.id.tvGo).text.toString())
    }

    @Test
    fun aWarningInALiveBatchLeavesTheBatchsOtherMessages() {
        // Builds a room command for a fixed room id with the given type, returned as a builder so
        // an action or a text can still be set on it.
        val room = { type: RoomCommand.Type -> RoomCommand.newBuilder().setRoomId("live-warned").setType(type) }
        // Wraps a room command in a LIVE command message under the given command id.
        val live = { cmdId: String, command: RoomCommand.Builder ->
            CommandMessage.newBuilder().setType(CommandMessage.Type.LIVE).setCmdId(cmdId).setRoomCommand(command)
        }
        // The warning comes first, so the test shows the text after it is still handled.
        val batch = CommandGroup.newBuilder()
            .addCommands(live("warn", room(RoomCommand.Type.ACTION).setActionMessage(ActionMessage.newBuilder().setType(ActionMessage.Type.WARN))))
            .addCommands(live("text", room(RoomCommand.Type.TEXT).setTextMsg(TextMsg.newBuilder().setText("hi"))))
            .build()
        val delivered = mutableListOf<RoomMsgEntity>()
        // dispatchGroup is called directly with a hand-made messenger, so no socket or service is
        // involved.
        MessageDispatcher.dispatchGroup(batch, object : ImMessenger {
            override fun sendPsh(pshType: PshType) = Unit
            override fun sendMessage(command: LevelCommand) = Unit
            override fun sendWithAck(command: LevelCommand, ackCommand: AckCommand, firstMap: Map<String, Long>,
                                     secondMap: Map<String, Long>, thirdMap: Map<String, Long>, pshType: PshType) = Unit
            override fun runOnContext(action: (Context) -> Unit) = Unit
            override fun dispatchEvent(what: Int, vararg extras: Pair<String, Parcelable>) = true
            override fun deliverMessage(message: Message): Boolean {
                // Each delivered message carries its rows as a parcelable array under
                // "extra_data"; every element is cast to RoomMsgEntity and collected.
                message.data.getParcelableArray("extra_data")!!.mapTo(delivered) { it as RoomMsgEntity }
                return true
            }
            override fun markRead(id: String) = Unit
            override fun clearUnread(id: String) = Unit
            override fun removeSession(id: String) = Unit
        })
        // Only the text's content is delivered; the warning adds no row here and does not stop the
        // text after it.
        assertEquals(listOf("hi"), delivered.map { it.content })
    }
}

package club.zenvotor.yiguan.im.ui

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.shownRoomMessages
import club.zenvotor.yiguan.im.ui.fragments.SessionMsgFragment
import club.zenvotor.yiguan.im.ui.viewholders.ActionMsgViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.DiaryViewHolder
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.im.waitFor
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
        val live = UUID.randomUUID().toString()
        // The live screen's message list, as BaseAudioLiveFragment holds it.
        val chat = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        chat.setTheme(R.style.AppTheme)
        chat.supportFragmentManager.beginTransaction().add(android.R.id.content, SessionMsgFragment.newInstance(5, null)).commitNow()
        ViewModelProviders.of(chat, Injection.provideViewModelFactory(chat)).get(SessionMsgViewModel::class.java).updateSid(live)
        val host = EmbeddedSender("host-$live", "主播", 2, null)
        DbSaver.launchOnSaver {
            Injection.provideDatabase().getSessionRecordDao().insertAll(listOf(
                RoomMsgEntity("d-$live", live, 4, MsgStatus.received, diary = Diary("diary-1", "今天\n下雨"), sender = host,
                    sessionType = 5, createTime = 1),
                RoomMsgEntity("b-$live", live, 26, MsgStatus.received, content = "送礼可得粉丝徽章", subContent = "去送礼", arg1 = 0,
                    sender = EmbeddedSender("", "", 0, null), sessionType = 5, createTime = 2)))
        }
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { shownRoomMessages(list).size == 2 }
        val rows = shownRoomMessages(list).indices.map { list.findViewHolderForAdapterPosition(it) }
        val diary = rows.filterIsInstance<DiaryViewHolder>().single().itemView
        assertEquals("今天  下雨", diary.findViewById<TextView>(R.id.tvDiaryContent).text.toString())
        assertEquals("主播", diary.findViewById<TextView>(R.id.tvMsgNickname).text.toString())
        val bulletin = rows.filterIsInstance<ActionMsgViewHolder>().single().itemView
        assertEquals("去送礼", bulletin.findViewById<TextView>(R.id.tvGo).text.toString())
    }
}

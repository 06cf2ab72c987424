package club.zenvotor.yiguan.plugin.people

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.plugin.session.ui.SessionListAdapter
import club.zenvotor.yiguan.plugin.session.ui.SessionListFragment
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
        Thread {
            Injection.provideDatabase().getRoomMsgDao().insertAll(listOf(SessionRecord("sid_system", 2, "welcome aboard", lastTime = 1L)))
        }.apply { start(); join() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SessionListFragment.newInstance("type_index_all", true)).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount == 0 || list.childCount == 0) {
            if (System.currentTimeMillis() > deadline) fail("no session shown")
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
        // Earlier tests of the run may have stored sessions of their own: look for this one's row.
        val position = (list.adapter as SessionListAdapter).currentList!!.indexOfFirst { it.id == "sid_system" }
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("系统通知", row.findViewById<TextView>(R.id.sessionTitle).text.toString())
        assertEquals("welcome aboard", row.findViewById<TextView>(R.id.sessionContent).text.toString())
    }
}

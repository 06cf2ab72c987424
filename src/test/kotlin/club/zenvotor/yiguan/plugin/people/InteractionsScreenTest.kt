package club.zenvotor.yiguan.plugin.people

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.group.ui.GroupNamingFragment
import club.zenvotor.yiguan.plugin.real.ui.RealFragment
import club.zenvotor.yiguan.plugin.session.ui.interactive.InteractiveMsgListFragment
import club.zenvotor.yiguan.plugin.session.ui.system.SystemMsgListFragment
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.ui.InputEvent
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The interaction notifications: a comment on my diary is listed on the interactions screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractionsScreenTest {
    private val api get() = Injection.provideAPIService()

    @Before
    fun setUp() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
    }

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun waitUntil(what: String, passes: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!passes()) {
            if (System.currentTimeMillis() > deadline) fail("$what: not in time")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun me() = StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!

    @Test
    fun theInteractionsScreenShowsACommentOnMyDiary() {
        signIn("13800001511")
        val diary = api.addDiary(false, null, null, "spring rain", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()
        val owner = AppConfig.getToken()
        signIn("13800001512")
        api.addComment(diary.id, "lovely", null, false).map(ResponseMapper()).blockingFirst()
        AppConfig.setToken(owner)
        val list = host(InteractiveMsgListFragment()).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the comment") {
            (list.adapter as ItemListAdapter).currentList.orEmpty().any { it?.interactiveMsg?.comment?.text == "lovely" }
        }
    }

}

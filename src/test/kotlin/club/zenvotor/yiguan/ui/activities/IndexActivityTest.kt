package club.zenvotor.yiguan.ui.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.models.BaseUserInfo
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.index.ui.IndexDiaryPageLayout
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.services.AnalyticsService
import club.zenvotor.yiguan.ui.index.IndexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home host: the home feed's latest tab, the profile tab, the minimized-live hover, and the double back press to leave. */
@RunWith(RobolectricTestRunner::class)
class IndexActivityTest {
    private fun idleUntil(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun View.showsText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is ViewGroup -> (0 until childCount).any { getChildAt(it).showsText(text) }
        else -> false
    }

    @Test
    fun theHomeFeedShowsAPostedDiaryTheProfileTabOpensAndBackTwiceLeaves() {
        StoreTesting.server
        signIn("13800000041")
        AppConfig.saveUser(User("u-41", 1, "20", null, "13800000041", lastNickname = null, commentNickname = null, filterWords = null, userProp = null))
        Injection.provideAPIService().addDiary(false, "m-dawn", null, "first light", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()

        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        val index = activity.supportFragmentManager.findFragmentById(R.id.indexFragment) as IndexFragment
        assertTrue(index.isCurrentPage())
        idleUntil { activity.findViewById<IndexDiaryPageLayout>(R.id.page) != null }
        val page = activity.findViewById<IndexDiaryPageLayout>(R.id.page)
        page.currentPosition = 3
        idleUntil {
            val list = page.getRecyclerAt(3)
            list?.measure(0, 0); list?.layout(0, 0, 1080, 1920)
            list?.showsText("first light") == true
        }

        // The profile tab opens over the home, and back returns to it.
        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        activity.findViewById<View>(R.id.tabProfile).performClick()
        idleUntil { nav.currentDestination?.id == R.id.profileFragment }
        activity.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.indexPlaceHolderFragment }

        AnalyticsService.saveMinimized("live-1", BaseUserInfo("u1", "host", 1))
        val hover = activity.findViewById<View>(R.id.audioLiveHover)
        idleUntil { hover.visibility == View.VISIBLE }
        AnalyticsService.onLeaveChannel()
        idleUntil { hover.visibility == View.GONE }

        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(R.id.indexPlaceHolderFragment,
            androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }
}

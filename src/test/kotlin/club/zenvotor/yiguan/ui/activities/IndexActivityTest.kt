/*
 * Drives IndexActivity against the shared test server, after a user is signed in, a User is saved,
 * and diaries or banners are created through API calls. idleUntil runs the main looper until a
 * check passes. inLatestTab selects a page of IndexDiaryPageLayout and lays its RecyclerView out
 * by hand until a row is found. Navigation is checked through the nav host's NavController,
 * started activities through Robolectric's shadow, and the minimized-live hover through
 * AnalyticsService calls. The banner test runs its own server and points AppConfig at it through a
 * system property.
 */
package club.zenvotor.yiguan.ui.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.ui.IMActivity
import club.zenvotor.yiguan.im.models.BaseUserInfo
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.IndexMiddleware
import club.zenvotor.yiguan.plugin.index.ui.IndexDiaryPageLayout
import club.zenvotor.yiguan.plugin.index.ui.viewholders.DiaryBaseViewHolder
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.services.AnalyticsService
import club.zenvotor.yiguan.standin.StandInServer
import club.zenvotor.yiguan.standin.addBanner
import club.zenvotor.yiguan.standin.imServer
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.rowOf
import club.zenvotor.yiguan.ui.index.IndexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home host: the home feed's latest tab and its cards, the profile tab, the minimized-live hover, and the double back press to leave. */
@RunWith(RobolectricTestRunner::class)
class IndexActivityTest {
    /**
     * Makes up to 200 tries 25 ms apart, running the main looper before each check, and then fails
     * with AssertionError.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Unlike the helper in ScreenTesting, this one ignores isShown, so rows not attached to a
     * window still match.
     */
    private fun View.showsText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is ViewGroup -> (0 until childCount).any { getChildAt(it).showsText(text) }
        else -> false
    }

    /** Opens the home feed's latest tab and lays its list out until [found] finds something in it. */
    private fun <T : Any> inLatestTab(activity: IndexActivity, found: (RecyclerView) -> T?): T {
        idleUntil { activity.findViewById<IndexDiaryPageLayout>(R.id.page) != null }
        val page = activity.findViewById<IndexDiaryPageLayout>(R.id.page)
        // The latest tab is page 3 of the layout, and the same index fetches its list below.
        page.currentPosition = 3
        var result: T? = null
        idleUntil {
            // measure(0, 0) passes unspecified specs, and the fixed 1080×1920 layout then makes
            // the RecyclerView bind rows. A null from getRecyclerAt or from found means another
            // try.
            result = page.getRecyclerAt(3)?.let { list -> list.measure(0, 0); list.layout(0, 0, 1080, 1920); found(list) }
            result != null
        }
        return result!!
    }

    @Test
    fun theHomeFeedShowsAPostedDiaryTheProfileTabOpensAndBackTwiceLeaves() {
        StoreTesting.server
        signIn("13800000041")
        AppConfig.saveUser(User("u-41", 1, "20", null, "13800000041", lastNickname = null, commentNickname = null, filterWords = null, userProp = null))
        // The diary is posted before the activity starts, so the feed's first load already
        // contains it.
        Injection.provideAPIService().addDiary(false, "m-dawn", null, "first light", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()

        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        val index = activity.supportFragmentManager.findFragmentById(R.id.indexFragment) as IndexFragment
        assertTrue(index.isCurrentPage())
        inLatestTab(activity) { list -> list.takeIf { it.showsText("first light") } }

        // The profile tab opens over the home, and back returns to it.
        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        activity.findViewById<View>(R.id.tabProfile).performClick()
        idleUntil { nav.currentDestination?.id == R.id.profileFragment }
        activity.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.indexPlaceHolderFragment }

        // Saving a minimized live makes the hover visible, and leaving the channel hides it again.
        AnalyticsService.saveMinimized("live-1", BaseUserInfo("u1", "host", 1))
        val hover = activity.findViewById<View>(R.id.audioLiveHover)
        idleUntil { hover.visibility == View.VISIBLE }
        AnalyticsService.onLeaveChannel()
        idleUntil { hover.visibility == View.GONE }

        // The first back press on the home does not finish the activity; the second one does, and
        // the destination stays the home placeholder.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(R.id.indexPlaceHolderFragment,
            androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun aLatestCardOpensItsDiaryAndItsChatButtonAChatWithItsWriter() {
        val server = StoreTesting.server
        signIn("13800000042")
        val did = Injection.provideAPIService().addDiary(false, "m-dusk", null, "last light", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst().id
        // The writer's user id is read from the first token before the next signIn replaces it.
        val writer = server.userIdOf(AppConfig.getToken()!!)!!
        // A second user views the feed, so the card shows someone else's diary.
        signIn("13800000043")
        AppConfig.saveUser(User("u-43", 1, "20", null, "13800000043", lastNickname = null, commentNickname = null, filterWords = null, userProp = null))

        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // Finds the card among the laid-out rows whose view holder is bound to the posted diary.
        val card = inLatestTab(activity) { list ->
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<DiaryBaseViewHolder>().firstOrNull { it.diary?.id == did }
        }

        card.itemView.performClick()
        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        idleUntil { nav.currentDestination?.id == R.id.diaryDetailFragment }
        // The diary id reaches the detail destination as its did argument.
        assertEquals(did, nav.currentBackStackEntry?.arguments?.getString("did"))
        // Back returns to the feed, and the card view captured earlier is reused for the chat
        // click.
        activity.onBackPressed()

        card.itemView.findViewById<View>(R.id.chat).performClick()
        lateinit var chat: android.content.Intent
        // nextStartedActivity takes the intent off the queue, so it is kept in chat the moment it
        // is non-null.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chat = it } != null }
        assertEquals(IMActivity::class.java.name, chat.component?.className)
        val record = chat.getParcelableExtra<SessionRecord>("extra_session_record")!!
        // The session in the extra must be the IM server's session between the viewer and the
        // writer.
        assertEquals(server.imServer!!.sessionOf(server.userIdOf(AppConfig.getToken()!!)!!, writer), record.id)
    }

    @Test
    fun aHomeBannerClosedStaysClosedForItsUser() {
        // A server of its own: a banner on the shared one would lead the home feed of every later test.
        val server = StandInServer().start()
        // The property is set before the API service is obtained below.
        System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl)
        val banner = server.addBanner("${server.baseUrl}banner.png", "yiguan://mood/detail?id=m-spring")
        val api = Injection.provideAPIService()
        api.sendVerifyCode("13800000044", "1").blockingFirst()
        AppConfig.setToken(api.loginOrRegisterByPhone("13800000044", server.pendingCode("13800000044")!!).map(ResponseMapper()).blockingFirst().YGT)
        AppConfig.saveUser(User("u-44", 1, "20", null, "13800000044", lastNickname = null, commentNickname = null, filterWords = null, userProp = null))
        // The home asks for its banners and its hot feed at once; the banners are in the store first here, so the feed shows them.
        IndexStore.dispatch(IndexMiddleware())
        // Waits until the store holds this banner's id before the home is built.
        idleUntil { IndexStore.instance.state.banner?.id == banner }

        val home = Robolectric.buildActivity(IndexActivity::class.java).setup()
        idleUntil { home.get().findViewById<IndexDiaryPageLayout>(R.id.page) != null }
        val page = home.get().findViewById<IndexDiaryPageLayout>(R.id.page)
        // The banner row is looked for on page 1, the hot feed.
        page.currentPosition = 1
        var row: View? = null
        // rowOf returns the first row whose item type is the banner.
        idleUntil { row = page.getRecyclerAt(1)?.rowOf { it.type == ItemType.IndexBanner }; row != null }
        row!!.findViewById<View>(R.id.ivClose).performClick()
        // Closing reaches the server: listing banners for this user then comes back empty.
        idleUntil { api.listBanners().map(ResponseMapper()).blockingFirst().isEmpty() }
        // The activity is torn down before this test's own server is stopped.
        home.pause().stop().destroy()
        server.stop()
    }
}

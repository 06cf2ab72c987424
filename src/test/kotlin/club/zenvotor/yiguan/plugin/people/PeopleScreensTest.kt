/*
 * Drives the people screens as a user would. Fragments are hosted in a plain activity, or
 * IndexActivity is built and its tabs, rows and deep links are tapped, after StoreTesting.server
 * has been filled through the API. Every check polls with waitUntil, because loads finish on the
 * main looper only as it is idled. Tests that need several users sign each one in turn and put a
 * saved token back, and the tests that start IndexActivity run under TestGApplication.
 */
package club.zenvotor.yiguan.plugin.people

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.TestGApplication
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.group.ui.InviteCodeDialog
import club.zenvotor.yiguan.plugin.self.ui.FollowedAlbumListFragment
import club.zenvotor.yiguan.plugin.self.ui.FollowedUserListFragment
import club.zenvotor.yiguan.plugin.self.ui.LikedDiaryListFragment
import club.zenvotor.yiguan.plugin.self.ui.TradingRecordFragment
import club.zenvotor.yiguan.plugin.session.ui.IndexSessionFragment
import club.zenvotor.yiguan.plugin.session.ui.SessionFragment
import club.zenvotor.yiguan.plugin.session.ui.interactive.InteractiveUserListFragment
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.people
import club.zenvotor.yiguan.ui.SwitchSessionTabEvent
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.fragments.TextInputFragment
import club.zenvotor.yiguan.ui.index.ProfileFragment
import club.zenvotor.yiguan.utils.DeepLinker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The people screens, each opened as the user opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeopleScreensTest {
    private val api get() = Injection.provideAPIService()

    @Before
    fun setUp() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Assumes the adapter is an ItemListAdapter. A null current list reads as no rows, and null
     * entries are dropped.
     */
    private fun rows(list: RecyclerView) = (list.adapter as ItemListAdapter).currentList.orEmpty().filterNotNull()

    @Test
    fun theProfileTabListsMyDiariesAndSwitchesToTheRealIdentity() {
        signIn("13800001401")
        api.addDiary(false, null, null, "a quiet day", null, false, null, null, null, null, null, null, null).blockingFirst()
        val activity = host(ProfileFragment())
        // The diary list sits inside selfDiaryContainer, so its RecyclerView is looked up within
        // that view.
        val list = activity.findViewById<View>(R.id.selfDiaryContainer).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("my diary") { rows(list).any { it.diary?.text == "a quiet day" } }

        // Each tap on switchIcon toggles the identity: the flag reads "真身" after the first tap and
        // "分身" after the second.
        activity.findViewById<View>(R.id.switchIcon).performClick()
        waitUntil("the real identity") { activity.findViewById<TextView>(R.id.tvUserFlag).text == "真身" }
        activity.findViewById<View>(R.id.switchIcon).performClick()
        waitUntil("the alias identity") { activity.findViewById<TextView>(R.id.tvUserFlag).text == "分身" }
    }

    /** Signs [phone] in with a real profile named Old and opens its edit screen from the main screen. */
    private fun editMyRealProfile(phone: String): IndexActivity {
        signIn(phone)
        api.postRealProfile("Old", null, null, null, "Dalian", null, true).blockingFirst()
        // The signed-in user's detail, which now includes the real profile, is saved locally
        // before IndexActivity is built.
        AppConfig.saveUser(api.getUserDetail().map(ResponseMapper()).blockingFirst())
        // From the main screen: the profile tab, its real identity, its avatar.
        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabProfile).performClick()
        // profileTitle is found only once the profile tab's screen is in place.
        waitUntil("the profile tab") { activity.findViewById<View>(R.id.profileTitle) != null }
        activity.findViewById<View>(R.id.switchIcon).performClick()
        waitUntil("the real identity") { activity.findViewById<TextView>(R.id.tvUserFlag).text == "真身" }
        activity.findViewById<View>(R.id.profileTitle).findViewById<View>(R.id.avatar).performClick()
        // The ?. makes the check return false until the edit screen is inflated and realNameValue
        // can be found.
        waitUntil("the profile") { activity.findViewById<TextView>(R.id.realNameValue)?.text == "Old" }
        return activity
    }

    /** Back from the name input, by its arrow or the system's, closes the input only: the edit screen shows, the name unchanged. */
    @Test
    @Config(application = TestGApplication::class)
    fun backFromTheRealNameInputReturnsToTheEditScreen() {
        val activity = editMyRealProfile("13800001452")
        // singleOrNull gives null when no TextInputFragment is attached, and the loop uses that to
        // tell that the input has closed.
        val input = { activity.supportFragmentManager.fragments.filterIsInstance<TextInputFragment>().singleOrNull() }
        // Runs the same path twice: first with the input's own back arrow, then with the
        // activity's system back.
        for (back in listOf({ input()!!.requireView().findViewById<View>(R.id.back).performClick() }, { activity.onBackPressed() })) {
            activity.findViewById<View>(R.id.layRealName).performClick()
            waitUntil("the name input") { input()?.view != null }
            // The text is typed but never confirmed, so going back must leave the name as it was.
            activity.findViewById<EditText>(R.id.input).setText("Other")
            back()
            waitUntil("the input closed") { input() == null }
            // The navigation controller must still sit on the edit screen and must not have popped
            // past it.
            assertEquals(R.id.editRealFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        }
        // Checked once, after both rounds: neither way back saved "Other".
        assertEquals("Old", activity.findViewById<TextView>(R.id.realNameValue).text.toString())
    }

    /** The main screen binds the IM service: the app's own application gives it its binder. */
    @Test
    @Config(application = TestGApplication::class)
    fun editingMyRealProfileChangesItsNameAvatarAndBackground() {
        val activity = editMyRealProfile("13800001451")
        activity.findViewById<View>(R.id.layRealName).performClick()
        waitUntil("the name input") { activity.findViewById<EditText>(R.id.input) != null }
        activity.findViewById<EditText>(R.id.input).setText("New")
        // The confirm button is found by its text "完成" across the whole window; single() fails
        // unless exactly one view has that text.
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "完成", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        waitUntil("the new name") { activity.findViewById<TextView>(R.id.realNameValue).text == "New" }

        // The server's own record of the profile is read, so the change is checked where it was
        // stored and not only on screen. getValue throws if the user has no profile.
        val profile = StoreTesting.server.people.profiles.getValue(me())
        assertEquals("New", profile["nickname"])
        // For both the avatar row and the background row, a random picture is picked, and the
        // profile field must come to hold a map whose key names an upload with exactly those
        // bytes.
        for ((row, field) in listOf(R.id.realAvatar to "avatar", R.id.layBackground to "bgImg")) {
            val bytes = pickPicture(activity, row)
            waitUntil(field) { uploaded((profile[field] as? Map<*, *>)?.get("key"), bytes) }
        }
    }

    @Test
    fun myLikedDiariesFollowsAndRecordsAreListed() {
        signIn("13800001411")
        api.postRealProfile("Qiu", null, null, null, "Hefei", null, true).blockingFirst()
        val diary = api.addDiary(true, null, null, "autumn leaves", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()
        val album = api.createAlbum("trips", "", null).map(ResponseMapper()).blockingFirst()
        val qiu = me()
        // The first user's diary, album and real profile are what the second user now likes and
        // follows.
        signIn("13800001412")
        api.like(diary.id).blockingFirst()
        api.followRealProfile(qiu).blockingFirst()
        api.followAlbum(album.id).blockingFirst()

        val liked = host(LikedDiaryListFragment()).findViewById<RecyclerView>(R.id.recyclerView)
        // Each list must equal exactly the one item set up above, in turn for liked diaries,
        // followed users and followed albums.
        waitUntil("the liked diary") { rows(liked).map { it.diary?.text } == listOf("autumn leaves") }
        val followed = host(FollowedUserListFragment()).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the followed user") { rows(followed).mapNotNull { it.realUser?.nickname } == listOf("Qiu") }
        val albums = host(FollowedAlbumListFragment()).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the followed album") { rows(albums).mapNotNull { it.album?.title } == listOf("trips") }
        // No pay channel reports back to the stand-in: the spending records show their empty row.
        val records = host(TradingRecordFragment().apply { arguments = Bundle().apply { putString("type", "type_spending") } })
            .findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the empty records") { rows(records).map { it.type } == listOf(ItemType.EmptyPlaceHolder) }
    }

    @Test
    @Config(application = TestGApplication::class)
    fun theWithdrawalRecordsOpenFromTheirLink() {
        signIn("13800001413")
        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // The deep link is opened from IndexActivity, whose navigation host then shows the records
        // screen.
        DeepLinker.openDeepLink(activity, "yiguan://withdrawRecord/list")
        // Returns null until the nav host's primary fragment is a TradingRecordFragment with a
        // view, so the wait below retries instead of failing.
        val records = { (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment as? TradingRecordFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Nothing applies for a withdrawal: the stand-in lists none, and the list shows its empty row.
        waitUntil("the empty withdrawal records") { records()?.let { list -> rows(list).map { it.type } } == listOf(ItemType.EmptyPlaceHolder) }
    }

    @Test
    fun aFollowNotificationListsTheRealFollowersAndCountsTheOthers() {
        signIn("13800001421")
        api.postRealProfile("Lin", null, null, null, "Wuxi", null, true).blockingFirst()
        val lin = me()
        val linToken = AppConfig.getToken()
        // Lin is followed twice: once by Bo, who has a real profile, and once by the third user,
        // who posts none.
        signIn("13800001422")
        api.postRealProfile("Bo", null, null, null, "Jinan", null, true).blockingFirst()
        api.followRealProfile(lin).blockingFirst()
        signIn("13800001423")
        api.followRealProfile(lin).blockingFirst()
        AppConfig.setToken(linToken)
        // With Lin's token back, the first message of type 8 is taken; first throws if the follows
        // produced none.
        val message = api.listMessages(null).map(ResponseMapper()).blockingFirst().first { it.type == 8 }

        val activity = host(InteractiveUserListFragment().apply {
            // The message id and the type reach the screen only through its arguments.
            arguments = Bundle().apply { putString("messageId", message.id); putInt("type", 8) }
        })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Only one row is listed, matching the one follower who has a real profile.
        waitUntil("the real follower") { list.adapter!!.itemCount == 1 }
        waitUntil("the anonymous count") { activity.findViewById<View>(R.id.layMask).visibility == View.VISIBLE }
        // The follower without a real profile is not listed but counted in the mask's text.
        assertEquals("还有 1 个匿名用户关注了你的真身", activity.findViewById<TextView>(R.id.desc).text.toString())
    }

    @Test
    fun theMessagesScreenPagesAllAndImportantConversations() {
        signIn("13800001431")
        val activity = host(SessionFragment())
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // The pager holds two pages, with the titles in this order.
        assertEquals(listOf("全部对话", "重要对话"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })

        // The messages tab: a switch asked for before it shows is applied once it does.
        EventBus.getDefault().postSticky(SwitchSessionTabEvent(1))
        val tab = host(IndexSessionFragment())
        // Index 1 is the "重要对话" page listed above.
        waitUntil("the important page") { tab.findViewById<ViewPager>(R.id.pager).currentItem == 1 }
        // The sticky event must be gone once it is applied; if it were left in place, EventBus
        // would deliver it to the next subscriber too.
        assertEquals(null, EventBus.getDefault().getStickyEvent(SwitchSessionTabEvent::class.java))
    }

    @Test
    fun aMemberGetsTheGroupInviteCodeAndAStrangerIsToldWhy() {
        signIn("13800001441")
        // The group's creator asks first and must see a non-empty code with the content view
        // shown.
        val group = api.createGroup("hikers", "Ann", 3, false).map(ResponseMapper()).blockingFirst()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val shown = InviteCodeDialog.Builder(activity).withGroupId(group.id).build().apply { show() }
        val code = shown.findViewById<TextView>(R.id.code)
        waitUntil("the code") { code.text.isNotEmpty() }
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.content).visibility)

        // The second user never joined, so the same dialog must show the server's refusal text and
        // a retry button instead.
        signIn("13800001442")
        val refused = InviteCodeDialog.Builder(activity).withGroupId(group.id).build().apply { show() }
        val tip = refused.findViewById<TextView>(R.id.failTip)
        waitUntil("the refusal") { tip.visibility == View.VISIBLE }
        assertEquals("not in this group", tip.text.toString())
        assertTrue(refused.findViewById<TextView>(R.id.retry).isShown)
    }
}

/*
 * Opens people screens as fragments hosted in a plain activity, against StoreTesting.server, and
 * polls the main looper until each screen shows what the server holds. setUp runs before every
 * test so the server and AppConfig are ready. signIn then switches the token, and tests that need
 * two users keep one token and restore it with AppConfig.setToken. After each tap on follow, the
 * count is checked again through the API, not only on screen.
 */
package club.zenvotor.yiguan.plugin.people

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The people screens that came in with the start cycle, each against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeopleCycleScreensTest {
    /**
     * A getter: each use asks Injection for the service, after setUp has initialised AppConfig.
     */
    private val api get() = Injection.provideAPIService()

    @Before
    fun setUp() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aRealProfileIsFollowedAndUnfollowedFromItsPage() {
        signIn("13800001501")
        api.postRealProfile("He", null, null, null, "Lhasa", null, true).blockingFirst()
        // me() reads the server's id for the current token, so it must be called before the next
        // signIn.
        val he = me()
        signIn("13800001502")
        val activity = host(RealFragment().apply { arguments = Bundle().apply { putString("realId", he) } })
        val follow = activity.findViewById<TextView>(R.id.follow)
        // Waits for the loaded profile's button to show "关注", the same text it must return to
        // after the second tap.
        waitUntil("the profile") { follow.visibility == View.VISIBLE && follow.text == "关注" }
        follow.performClick()
        waitUntil("followed") { follow.text == "已关注" }
        // The first tap raises the profile's followedNum on the server to 1, and the second tap
        // brings it back to 0.
        assertEquals(1, api.requestRealUser(he).map(ResponseMapper()).blockingFirst().followedNum)
        follow.performClick()
        waitUntil("unfollowed") { follow.text == "关注" }
        assertEquals(0, api.requestRealUser(he).map(ResponseMapper()).blockingFirst().followedNum)
    }

    @Test
    fun theSystemMessagesScreenShowsItsEmptyRow() {
        signIn("13800001521")
        // The stand-in sends no system messages: the list holds its empty row.
        val list = host(SystemMsgListFragment()).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the empty row") {
            (list.adapter as ItemListAdapter).currentList.orEmpty().map { it?.type } == listOf(ItemType.EmptyPlaceHolder)
        }
    }

    @Test
    fun anEmptyGroupNameIsRefused() {
        var named: String? = null
        val naming = GroupNamingFragment().apply { setOnConfirm { _, name -> named = name } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        naming.show(activity.supportFragmentManager)
        // Idling the main looper lets the dialog's show transaction run, so requireView has a
        // view.
        shadowOf(Looper.getMainLooper()).idle()
        val view = naming.requireView()
        view.findViewById<View>(R.id.namingConfirm).performClick()
        // With the input still empty, confirm neither calls the callback nor dismisses the dialog.
        assertEquals(null, named)
        assertFalse(naming.isRemoving)
        view.findViewById<EditText>(R.id.namingInput).setText("climbers")
        view.findViewById<View>(R.id.namingConfirm).performClick()
        // Once the input has text, the same button passes that text to the callback.
        assertEquals("climbers", named)
    }

    @Test
    fun theInteractionsScreenShowsACommentOnMyDiary() {
        signIn("13800001511")
        val diary = api.addDiary(false, null, null, "spring rain", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()
        val owner = AppConfig.getToken()
        signIn("13800001512")
        api.addComment(diary.id, "lovely", null, false).map(ResponseMapper()).blockingFirst()
        // Restoring the owner's token makes the list load for the diary's author, where the
        // comment is expected.
        AppConfig.setToken(owner)
        val list = host(InteractiveMsgListFragment()).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the comment") {
            (list.adapter as ItemListAdapter).currentList.orEmpty().any { it?.interactiveMsg?.comment?.text == "lovely" }
        }
    }
}

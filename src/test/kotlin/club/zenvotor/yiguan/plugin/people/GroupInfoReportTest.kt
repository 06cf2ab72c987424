/*
 * Opens GroupInfoFragment under Robolectric for a group that the signed-in account has just
 * created on the shared test server. It checks reporting, changing the background and avatar, and
 * unmasking. open seeds the local message database with a session for the group so the page has
 * group data to show, then waits until the group's name appears. The last test reaches the same
 * page through the chat screen opened by ChatNavigator instead of adding the fragment directly.
 */
package club.zenvotor.yiguan.plugin.people

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.SessionRecordConverter
import club.zenvotor.yiguan.im.connectIm
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.ui.IMActivity
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.group.ui.GroupInfoFragment
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.people
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The group's info page, over the group its owner created, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupInfoReportTest {
    /**
     * Set by open or by the test itself; later assertions look the group up on the server by its
     * id.
     */
    private lateinit var group: Group

    /** Signs [phone] in, creates a group and opens its info page. */
    private fun open(phone: String): FragmentActivity {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        signIn(phone)
        group = Injection.provideAPIService().createGroup("anglers", "Bo", 3, false).map(ResponseMapper()).blockingFirst()
        val extra = Injection.provideGson().toJson(GroupWithMembers(group))
        // The insert runs on its own thread, off the main thread, and is joined, so the record is
        // in the database before the page opens.
        Thread { Injection.provideDatabase().getRoomMsgDao().insertAll(listOf(SessionRecord(group.id, 1, "", self = EmbeddedUser("Bo"), extra = extra))) }
            .apply { start(); join() }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the fragment's views inflate with the
        // app theme.
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GroupInfoFragment.newInstance(group.id)).commitNow()
        // The name is filled in after the page loads the group, so its appearance shows the group
        // data has arrived.
        waitUntil("the group's name") { activity.findViewById<TextView>(R.id.groupName).text.toString() == "anglers" }
        return activity
    }

    @Test
    fun aGroupIsReportedFromItsInfoPage() {
        val activity = open("13800007711")
        activity.findViewById<View>(R.id.layReport).performClick()
        // Runs the main looper so the report dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Picks the first report reason, then waits for the success toast text.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        waitUntil("the report") { ShadowToast.getTextOfLatestToast() == "举报成功" }
    }

    @Test
    fun theOwnerChangesTheGroupsBackgroundAndAvatarAndUnmasks() {
        val activity = open("13800007712")
        val stored = StoreTesting.server.people.groups.getValue(group.id)
        activity.findViewById<View>(R.id.layExpand).performClick()
        // Each row picks a picture. The server's group setting then holds JSON whose key is
        // checked against the picked bytes with uploaded.
        for ((row, setting) in listOf(R.id.layBackground to "background", R.id.layAvatar to "avatar")) {
            val bytes = pickPicture(activity, row)
            waitUntil(setting) {
                uploaded((stored.settings[setting] as String?)?.let { Injection.provideGson().fromJson(it, Map::class.java)["key"] }, bytes)
            }
        }
        val unmask = activity.findViewById<View>(R.id.layUnmask)
        unmask.performClick()
        waitUntil("the unmask shown") { unmask.visibility == View.GONE }
        // me() must be in the server's unmasked set for the group after the click.
        assertTrue(me() in stored.unmasked)
    }

    /** Opening the chat reads its messages and leaves one masked: the info page still offers the unmask. */
    @Test
    fun aMaskedMemberOpensTheGroupsChatThenUnmasksOnItsInfoPage() {
        val app = RuntimeEnvironment.getApplication()
        StoreTesting.server
        AppConfig.init(app)
        signIn("13800007713")
        AppConfig.saveUser(Injection.provideAPIService().getUserDetail().map(ResponseMapper()).blockingFirst())
        group = Injection.provideAPIService().createGroup("hikers", "Yu", 3, false).map(ResponseMapper()).blockingFirst()
        val service = connectIm(app)
        // A session with two unread messages is saved first, so the test can see that opening the
        // chat clears them.
        SessionManager.saveSession(SessionRecordConverter.fromGroup(group).copy(unread = 2))
        val dao = Injection.provideDatabase().getRoomMsgDao()
        // Reads the unread count on a single-thread executor, off the test thread, and blocks for
        // the result. The result is null when there is no session.
        val unread = { Executors.newSingleThreadExecutor().submit<Int?> { dao.getSession(group.id, 1)?.unread }.get() }
        waitUntil("the unread session") { unread() == 2 }

        ChatNavigator.openChat(app, group.id, 0)
        // The chat is started by an intent. Robolectric records it, and the test then builds
        // IMActivity from that intent itself.
        waitUntil("the chat") { shadowOf(app).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil("the unread count gone") { unread() == 0 }
        chat.findViewById<View>(R.id.chatActionLayout).performClick()
        waitUntil("the info page") { chat.findViewById<TextView>(R.id.groupName)?.text?.toString() == "hikers" }
        val unmask = chat.findViewById<View>(R.id.layUnmask)
        // The chat leaves the member masked, so the unmask row is still offered.
        assertEquals(View.VISIBLE, unmask.visibility)
        unmask.performClick()
        waitUntil("the unmask shown") { unmask.visibility == View.GONE }
        assertTrue(me() in StoreTesting.server.people.groups.getValue(group.id).unmasked)
        // Stops the IM service that connectIm started.
        service.destroy()
    }
}

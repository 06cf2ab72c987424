/*
 * Robolectric test of the group preview a non-member sees, and of joining from it. A signs in and
 * creates a group. B signs in, is saved as the current user and gets an IM connection, and opening
 * the group then shows WatchGroupFragment in IMActivity. Tapping join shows the NamingFragment
 * tagged "naming". Confirming with an empty name keeps the dialog and adds no member. Confirming
 * with a name makes the server list B under it and starts the group's chat with type 1 and no room
 * action.
 */
package club.zenvotor.yiguan.im.ui

import android.app.Application
import android.os.Looper
import android.widget.EditText
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.connectIm
import club.zenvotor.yiguan.im.ui.fragments.group.WatchGroupFragment
import club.zenvotor.yiguan.im.waitFor
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.people
import club.zenvotor.yiguan.ui.widgets.question.NamingFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A group's preview (IMActivity, type 1, room action "PreJoin") for one who is not a member, and joining from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchGroupTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aNonMemberJoinsAGroupFromItsPreview() {
        AppConfig.init(app)
        val server = StoreTesting.server
        signIn("13900012701")
        val group = Injection.provideAPIService().createGroup("读书会", "阿甲", 1, false).map(ResponseMapper<Group>()).blockingFirst()
        signIn("13900012702")
        // B's id is looked up on the server from the token the second signIn left in AppConfig.
        val b = server.userIdOf(AppConfig.getToken()!!)!!
        // A user with only B's id, enough for the current user to be B.
        AppConfig.saveUser(Gson().fromJson("""{"id":"$b"}""", User::class.java))
        val service = connectIm(app)

        // Opened from a diary (from 4), the group one is not in shows as its preview.
        ChatNavigator.openChat(app, group.id, 4)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val preview = Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(preview.supportFragmentManager.findFragmentById(R.id.im_container) is WatchGroupFragment)

        // Join asks for a name; an empty one is refused and the dialog stays.
        preview.findViewById<android.view.View>(R.id.actionJoin).performClick()
        // Runs the main looper's pending work, so the naming dialog is added before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val naming = preview.supportFragmentManager.findFragmentByTag("naming") as NamingFragment
        val input = naming.requireView().findViewById<EditText>(R.id.namingInput)
        // Confirms with the input still empty.
        naming.requireView().findViewById<android.view.View>(R.id.namingConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(naming.isAdded)
        val stored = server.people.groups[group.id]!!
        // The server's member map for the group is still without B.
        assertFalse(stored.members.containsKey(b))

        // A name joins: the server lists B under it, and the group's chat opens.
        input.setText("阿丁")
        naming.requireView().findViewById<android.view.View>(R.id.namingConfirm).performClick()
        // Waits until the server has stored B under the name typed.
        waitFor { stored.members[b] == "阿丁" }
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(1, chat.getIntExtra("extra_type", -1))
        // The room action extra is absent, so it falls back to the default -1 and the chat opens
        // normally rather than as a preview.
        assertEquals(-1, chat.getIntExtra("extra_room_action", -1))
        service.destroy()
    }
}

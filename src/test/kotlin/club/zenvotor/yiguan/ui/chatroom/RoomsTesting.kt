package club.zenvotor.yiguan.ui.chatroom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signing in, the index's flash-chat tab and waiting, for the rooms and flash-chat screen tests. */
object RoomsTesting {
    /** Signs [phone] in and keeps its account as the app's user; returns its id. */
    fun signInAs(phone: String, gender: Int = 1): String {
        // The app is pointed at this server first: a test class with a server of its own may have run before.
        StoreTesting.server
        signIn(phone)
        val id = StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!
        AppConfig.saveUser(User(id, gender, "20", null, phone, lastNickname = "n$phone", commentNickname = null,
            filterWords = null, userProp = null))
        return id
    }

    /** Runs the main looper until [done], for at most ten seconds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The main looper runs first: a navigation's fragment comes in on it.
        shadowOf(Looper.getMainLooper()).idle()
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("$what: not in time")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The index with its flash-chat tab open. */
    fun openFlashChatTab(): IndexActivity {
        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabFlashChat).performClick()
        waitUntil("the flash-chat tab") { destination(activity) == R.id.indexFlashChatFragment }
        return activity
    }

    /** The view of the screen the nav host shows now. */
    fun screen(activity: IndexActivity): View =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The view under [root] that shows [text]. */
    fun withText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    fun destination(activity: IndexActivity) = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** The row of [list] whose item passes, laid out; null until there is one. */
    fun RecyclerView.rowOf(passes: (ItemWrapper) -> Boolean): View? {
        val position = (adapter as ItemListAdapter).currentList.orEmpty().indexOfFirst { it != null && passes(it) }
        if (position < 0) return null
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        scrollToPosition(position)
        return findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The next screen started from [activity] (an IMActivity for a chat). */
    fun nextStarted(activity: IndexActivity): Intent {
        var intent: Intent? = null
        waitUntil("a started screen") { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }
}

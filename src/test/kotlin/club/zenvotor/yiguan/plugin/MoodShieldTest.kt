/*
 * Opens MoodDiaryFragment for one mood and uses its shield button to add a keyword in the shield
 * dialog, then submits it. The test then checks that the dialog closed, that the locally held user
 * has the word, and, by polling, that the server's user detail has it too. The user detail is
 * saved after signIn so the fragment works on the signed-in account.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.mood.ui.MoodDiaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The mood page's 屏蔽 button: the keyword-shield dialog saves the words to the user, on the server too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoodShieldTest {
    @Test
    fun shieldedWordsAreSavedToTheUser() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800001901")
        // Saved locally, so the dialog has a current user to update.
        AppConfig.saveUser(api.getUserDetail().map(ResponseMapper()).blockingFirst())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MoodDiaryFragment().apply { arguments = AppDirections.toMoodDiary("m-shield").arguments }
        // commitNow, so requireView() returns the view at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<android.view.View>(R.id.shield).performClick()

        // The latest dialog is the one the shield button just opened.
        val dialog = ShadowDialog.getLatestDialog()
        // shieldAdd opens the input and shieldAddSubmit adds the typed word to the list; submit
        // then saves the list.
        dialog.findViewById<android.view.View>(R.id.shieldAdd).performClick()
        dialog.findViewById<EditText>(R.id.shieldAddInput).setText("spoilers")
        dialog.findViewById<android.view.View>(R.id.shieldAddSubmit).performClick()
        dialog.findViewById<android.view.View>(R.id.submit).performClick()
        // Runs the main-thread work that closes the dialog and updates the user.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        // The local user holds exactly the one word.
        assertEquals(listOf("spoilers"), AppConfig.currentUser()!!.filterWords)
        // The server update runs in the background, so it is polled for up to ten seconds before
        // check() fails.
        val end = System.currentTimeMillis() + 10_000
        while (api.getUserDetail().map(ResponseMapper()).blockingFirst().filterWords != listOf("spoilers")) {
            check(System.currentTimeMillis() < end) { "the words never reached the server" }
            Thread.sleep(20)
        }
    }
}

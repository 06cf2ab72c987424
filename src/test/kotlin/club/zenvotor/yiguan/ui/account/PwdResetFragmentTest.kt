/*
 * Checks the password reset page end to end. A phone is registered through the API, the reset
 * fragment is placed alone in a bare FragmentActivity, and the new password is then tried by
 * logging in with it and with a wrong one. The form's code field is filled with the code the
 * server keeps for the phone. The activity controller is kept so the screen can be destroyed at
 * the end.
 */
package club.zenvotor.yiguan.ui.account

import club.zenvotor.yiguan.plugin.StoreTesting
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.im.Injection
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PwdResetFragmentTest {
    private val server = StoreTesting.server


    @Test
    fun aResetPasswordWorksForTheNextLogin() {
        // Under the plain Application configured above, AppConfig is initialised here before any
        // API call.
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        val phone = "13800000021"
        api.sendVerifyCode(phone, "4").compose(ResponseTransformer()).blockingFirst()
        // Registers the phone so the reset has an account to apply to; the returned token is not
        // kept.
        api.loginOrRegisterByPhone(phone, server.pendingCode(phone)).compose(ResponseTransformer()).blockingFirst()

        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen.get()
        val fragment = PwdResetFragment()
        // The fragment goes into android.R.id.content of an activity with no layout, and commitNow
        // makes its view available at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        root.findViewById<EditText>(R.id.phone).setText(phone)
        root.findViewById<View>(R.id.codeRequire).performClick()
        // Waits for both the server's code and the visible hint, so the request has finished
        // before the code is copied.
        waitFor { server.pendingCode(phone) != null && root.findViewById<View>(R.id.codeToast).visibility == View.VISIBLE }

        root.findViewById<EditText>(R.id.pwd).setText("newpass1")
        root.findViewById<EditText>(R.id.code).setText(server.pendingCode(phone))
        // The finish button is found by its label text.
        val done = findText(root, "完成")!!
        done.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "密码已重置" }

        val token = api.loginByPassword(phone, "newpass1").map(ResponseMapper()).blockingFirst()
        assertTrue(token.YGT.isNotEmpty())
        // test().await() blocks until the call ends, and a wrong password is then refused with
        // that error message.
        api.loginByPassword(phone, "wrong-one").map(ResponseMapper()).test().await()
            .assertError { it.message == "wrong phone number or password" }
        // Closed, so that the code's countdown (60 s) stops instead of laying out this screen during a later test's start.
        screen.destroy()
    }

    /**
     * Polls for up to 5 seconds, idling the main looper between tries.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A depth-first search for the first TextView whose text matches exactly.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}

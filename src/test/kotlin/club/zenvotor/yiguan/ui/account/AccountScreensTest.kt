/*
 * Drives the account fragments hosted in LoginActivity against the test server from StoreTesting:
 * registering, refusing a registered or short phone, binding a phone while signed in, and the
 * sign-in page's buttons. setUp clears the token and the user. open then marks the agreement as
 * accepted, builds the activity and swaps the fragment under test into its frame. Tests fill
 * fields and click, polling with waitFor while the main looper runs. Results are checked on screen
 * and also by logging in through the API service afterwards.
 */
package club.zenvotor.yiguan.ui.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.services.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Register, bind a phone and the sign-in page, each in the login activity that hosts them. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * These are getters, so each use asks Injection and StoreTesting again instead of holding one
     * instance.
     */
    private val api get() = Injection.provideAPIService()
    private val server get() = StoreTesting.server

    @Before
    fun setUp() {
        // The bare read only evaluates StoreTesting.server, so whatever its first access sets up
        // happens before the token and user are cleared.
        server
        AppConfig.setToken("")
        AppConfig.saveUser(null)
    }

    private fun open(fragment: Fragment): LoginActivity {
        // The flag is stored before the activity is built. LoginFlowTest shows that when it is
        // false, the activity opens with a consent dialog.
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "key_login_user_agreement", true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // commitNow places the fragment synchronously, so shown() returns it right after this
        // call.
        activity.supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commitNow()
        return activity
    }

    private fun shown(activity: LoginActivity) = activity.supportFragmentManager.findFragmentById(R.id.frame_layout)

    /** The user leaves the field: its focus-change binding runs. */
    private fun leave(view: View) = view.onFocusChangeListener.onFocusChange(view, false)

    /** Types the phone, asks for the code, then fills in the password and the code the stand-in sent. */
    private fun fillIn(form: View, phone: String, password: String) {
        form.findViewById<EditText>(R.id.phone).setText(phone)
        form.findViewById<View>(R.id.codeRequire).performClick()
        // The wait covers both the code kept on the server and the visible code hint, so the
        // request has finished and the form has reacted before the code is typed.
        waitFor { server.pendingCode(phone) != null && form.findViewById<View>(R.id.codeToast).visibility == View.VISIBLE }
        form.findViewById<EditText>(R.id.pwd).setText(password)
        form.findViewById<EditText>(R.id.code).setText(server.pendingCode(phone))
        // The field checks run only on focus loss. The short-phone test shows a failed check
        // leaving the finish button disabled.
        leave(form.findViewById(R.id.phone))
        leave(form.findViewById(R.id.pwd))
    }

    @Test
    fun aNewUserRegistersWithPhonePasswordAndCode() {
        val phone = "13800007701"
        val activity = open(RegisterFragment())
        val form = shown(activity)!!.requireView()
        fillIn(form, phone, "secret7")
        // The finish button is found by its label text rather than by an id.
        findText(form, "完成")!!.performClick()
        waitFor { shown(activity) is FillInfoFragment }
        assertTrue(AppConfig.isLogin())
        // Logging in with the form's password proves the server stored what was typed, not only
        // that a token was saved.
        assertTrue(api.loginByPassword(phone, "secret7").map(ResponseMapper()).blockingFirst().YGT.isNotEmpty())
    }

    @Test
    fun aRegisteredPhoneGetsNoCodeAndAShortOneIsRefused() {
        val phone = "13800007702"
        signIn(phone)
        // This clears the token that signIn left, so only the phone's registration carries over
        // into the page.
        AppConfig.setToken("")
        val form = shown(open(RegisterFragment()))!!.requireView()
        form.findViewById<EditText>(R.id.phone).setText(phone)
        form.findViewById<View>(R.id.codeRequire).performClick()
        // The refusal shows only as a toast, and afterwards no code is pending for that phone.
        waitFor { ShadowToast.getTextOfLatestToast() == "已注册手机号" }
        assertNull(server.pendingCode(phone))

        // A seven-digit phone fails the check on focus loss. The phone hint shows, and both the
        // code request and the finish button are disabled.
        form.findViewById<EditText>(R.id.phone).setText("1380000")
        leave(form.findViewById(R.id.phone))
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.phoneToast).visibility)
        assertFalse(form.findViewById<View>(R.id.codeRequire).isEnabled)
        assertFalse(findText(form, "完成")!!.isEnabled)
    }

    @Test
    fun aSignedInUserBindsAPhoneWithAPassword() {
        signIn("13800007703")
        // A current user is saved before the bind page opens; the phone asserted after binding is
        // read from it.
        AppConfig.saveUser(api.getUserDetail().map(ResponseMapper<User>()).blockingFirst())
        val activity = open(BindPhoneFragment())
        val form = shown(activity)!!.requireView()
        fillIn(form, "13800007704", "bound77")
        findText(form, "继续")!!.performClick()
        // Bound: the login activity goes on as after a sign-in; no gender or age yet, so the profile.
        waitFor { shown(activity) is FillInfoFragment }
        // The saved phone is masked by keeping the first three and last four digits, so
        // 13800007704 becomes 138****7704.
        assertEquals("138****7704", AppConfig.currentUser()!!.phone)
        assertTrue(api.loginByPassword("13800007704", "bound77").map(ResponseMapper()).blockingFirst().YGT.isNotEmpty())
    }

    @Test
    fun theSignInPageAsksWeChatAndOpensThePhoneLogin() {
        val activity = open(SignInFragment())
        val page = shown(activity)!!.requireView()
        page.findViewById<View>(R.id.wx).performClick()
        // Robolectric has no WeChat app installed, so this button ends in that toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "未安装微信" }
        // ButterKnife drops a second click until the main thread has run once.
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.phone).performClick()
        waitFor { shown(activity) is LoginFragment }
    }

    /**
     * Polls for up to 10 seconds, running the main looper's queued work and sleeping 20 ms between
     * tries. On timeout, check throws IllegalStateException.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A depth-first search that returns the first TextView, buttons included, whose text equals
     * the given text exactly. The sequence stops at the first hit.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}

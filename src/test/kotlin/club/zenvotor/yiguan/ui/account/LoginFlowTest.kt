/*
 * Runs the login activity through three paths against the shared test server: a new user with a
 * phone and a verification code, a returning user with a password, and the agreement dialog after
 * the screen is recreated. The first two tests open through openLogin, which clears the saved user
 * and marks the agreement as accepted. The third stores the agreement as not given so that the
 * dialog appears. The returning user is prepared only through API calls, so just the password form
 * is exercised on screen. Every wait goes through waitFor, which runs the main looper until its
 * condition holds.
 */
package club.zenvotor.yiguan.ui.account

import club.zenvotor.yiguan.plugin.StoreTesting
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.activities.IndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    /**
     * JUnit creates a new test instance for each test method, so this is read again for every
     * test.
     */
    private val server = StoreTesting.server


    /** Signed out first: an earlier test's user with a phone and no profile would open on the profile form. */
    private fun openLogin(): LoginActivity {
        AppConfig.saveUser(null)
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "key_login_user_agreement", true)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test
    fun aNewUserLogsInByPhoneAndTheCodeThenFillsInTheProfile() {
        val activity = openLogin()
        val phone = "13800000031"
        val screen = activity.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.requireView()
        screen.findViewById<EditText>(R.id.phone).setText(phone)
        screen.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        screen.findViewById<View>(R.id.submit).performClick()
        // The code page replaces the entry page once the code request returns.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is LoginInputCodeFragment }

        val code = activity.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.requireView()
        // Picks a code that is sure to be wrong: 000000, or 111111 if 000000 happens to be the
        // pending code. Setting the text alone triggers the check, with no click.
        code.findViewById<EditText>(R.id.inputCodeView).setText("000000".takeIf { it != server.pendingCode(phone) } ?: "111111")
        waitFor { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        // A wrong code leaves the code page in place.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is LoginInputCodeFragment)

        code.findViewById<EditText>(R.id.inputCodeView).setText(server.pendingCode(phone))
        // A new user has no gender or age yet: the profile comes before the home.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is FillInfoFragment }
        assertTrue(AppConfig.isLogin())
        // Until the profile is filled in, the login screen opens on it again.
        val reopened = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(reopened.supportFragmentManager.findFragmentById(R.id.frame_layout) is FillInfoFragment)
    }

    @Test
    fun aReturningUserLogsInByPassword() {
        val api = Injection.provideAPIService()
        val phone = "13800000032"
        api.sendVerifyCode(phone, "4").compose(ResponseTransformer()).blockingFirst()
        // The code request and this login register the phone and return the token the profile edit
        // below needs.
        val token = api.loginOrRegisterByPhone(phone, server.pendingCode(phone)).map(ResponseMapper()).blockingFirst()
        AppConfig.setToken(token.YGT)
        // This profile edit, made with the new token, is what lets the password sign-in later skip
        // the profile form.
        api.editUserProfile(1, "90+").compose(ResponseTransformer()).blockingFirst()
        api.sendVerifyCode(phone, "2").compose(ResponseTransformer()).blockingFirst()
        // A second code is fetched, and resetPassword then sets the password; nowhere else in this
        // test is it given.
        api.resetPassword(phone, "secret1", server.pendingCode(phone)).compose(ResponseTransformer()).blockingFirst()
        // Clearing the token signs the app out, so the login screen is reached as for a signed-out
        // user.
        AppConfig.setToken("")

        val activity = openLogin()
        val entry = activity.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.requireView()
        entry.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        // On the entry page R.id.pwd switches to the password form, while on that form the same id
        // is the password field.
        entry.findViewById<View>(R.id.pwd).performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is LoginFragment }
        val form = activity.supportFragmentManager.findFragmentById(R.id.frame_layout)!!.requireView()
        form.findViewById<EditText>(R.id.phone).setText(phone)
        form.findViewById<EditText>(R.id.pwd).setText("secret1")
        // With the phone and password filled in, submit is already enabled, with no focus change
        // needed.
        assertTrue(form.findViewById<View>(R.id.submit).isEnabled)
        form.findViewById<View>(R.id.submit).performClick()
        // Gender and age are known: straight to the home.
        waitFor { shadowOf(activity).nextStartedActivity?.component?.className == IndexActivity::class.java.name }
        assertTrue(AppConfig.isLogin())
        // The password goes in the request's body, not in its address, which servers and proxies log.
        assertTrue(server.requestedUris.any { it.startsWith("/user/login") })
        assertTrue(server.requestedUris.none { "secret1" in it })
    }

    @Test
    fun theConsentShownAfterTheScreenIsRecreatedRecordsTheAgreement() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.saveUser(null)
        PrefsHelper.putBoolean(app, "key_login_user_agreement", false)
        // recreate() rebuilds the activity after setup, and idling the looper runs the work the
        // new instance posted.
        Robolectric.buildActivity(LoginActivity::class.java).setup().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // one consent, with its text and the screen's agree logic
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.distinct()
        assertEquals(1, shown.size)
        (shown[0] as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button stores the agreement flag, which waitFor then sees.
        waitFor { PrefsHelper.getBoolean(app, "key_login_user_agreement", false) }
    }

    /**
     * The same polling as in the other screen tests, with a 5-second limit.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

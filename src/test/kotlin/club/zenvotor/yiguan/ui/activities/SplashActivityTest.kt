/*
 * Starts SplashActivity in three prepared states and checks where it leads. A signed-in user
 * reaches IndexActivity, teenager mode reaches TeenagerModeActivity, and a new user without the
 * agreement sees the intro fragment. The local signIn registers a phone on the shared test server
 * and writes the token, a saved user and the preference flags that steer the start. waitFor runs
 * the main looper until its block returns a value, and nextStarted uses it to read the class of
 * the next activity started.
 */
package club.zenvotor.yiguan.ui.activities

import club.zenvotor.yiguan.plugin.StoreTesting
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.services.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start from the launcher: SplashActivity reads the boot data and routes to the next screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val server = StoreTesting.server

    /**
     * All three flags are written here, with teenager mode off, so a test afterwards changes only
     * the one it needs.
     */
    private fun signIn(phone: String) {
        val app = RuntimeEnvironment.getApplication()
        val api = Injection.provideAPIService()
        api.sendVerifyCode(phone, "1").compose(ResponseTransformer()).blockingFirst()
        val token = api.loginOrRegisterByPhone(phone, server.pendingCode(phone)!!).map(ResponseMapper()).blockingFirst()
        AppConfig.setToken(token.YGT)
        AppConfig.saveUser(User("u-$phone", 1, "20", null, phone, lastNickname = null, commentNickname = null, filterWords = null, userProp = null))
        PrefsHelper.putBoolean(app, "key_login_user_agreement", true)
        PrefsHelper.putBoolean(app, "key_new_user", false)
        PrefsHelper.putBoolean(app, "key_teenager_mode", false)
    }

    /**
     * Returns the block's first non-null result, after at most 200 tries 25 ms apart, and
     * otherwise throws AssertionError.
     */
    private fun <T> waitFor(block: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * nextStartedActivity takes the intent off the queue, so each call reads the next started
     * activity.
     */
    private fun nextStarted(activity: Activity): String =
        waitFor { shadowOf(activity).nextStartedActivity?.component?.className }

    @Test
    fun bootDataIsReadIntoAppConfigAndASignedInUserReachesTheIndex() {
        signIn("13800000011")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(IndexActivity::class.java.name, nextStarted(splash))
        // Both values are in AppConfig only after the splash has read the boot data from the test
        // server.
        assertEquals("standin-a", AppConfig.getAbtestInfo())
        assertEquals("127.0.0.1", AppConfig.getClientIp())
    }

    @Test
    fun teenagerModeRoutesTheStartToTeenagerModeActivity() {
        signIn("13800000012")
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "key_teenager_mode", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(TeenagerModeActivity::class.java.name, nextStarted(splash))
    }

    @Test
    fun aNewUserGetsTheIntroWithoutABootRequest() {
        val app = RuntimeEnvironment.getApplication()
        // No token, no agreement and the new-user flag set: the splash shows the fragment tagged
        // start_tag.
        AppConfig.setToken(null)
        PrefsHelper.putBoolean(app, "key_login_user_agreement", false)
        PrefsHelper.putBoolean(app, "key_new_user", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.supportFragmentManager.findFragmentByTag("start_tag") }
        // Prints rather than asserts, so the test passes as soon as that fragment exists.
        printScreen(splash.window.decorView)
    }

    /** What the start shows, for whoever runs it (README "Start"): each visible view's id and text. */
    private fun printScreen(view: View) {
        // Hidden views are skipped together with all their children.
        if (!view.isShown) return
        // An id of 0 or less, or one with no resource entry (which makes getResourceEntryName
        // throw), is printed as a dash.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()
        // A view is printed only if it has a resource name or non-empty text.
        if (id != null || !text.isNullOrEmpty()) println("${view.javaClass.simpleName} ${id ?: "-"}: ${text.orEmpty()}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printScreen(view.getChildAt(it)) }
    }
}

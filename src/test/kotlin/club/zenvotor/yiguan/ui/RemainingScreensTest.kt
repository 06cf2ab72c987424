/*
 * Starts from the IndexActivity of a newly signed-in user and reaches pages through the profile
 * tab and the settings page. Outcomes are checked on screen, in the server's state, or by reading
 * back through the API service. Activities the app starts are only recorded, so started() picks
 * the recorded intent and the test builds the next activity from it. eventually idles the main
 * looper and polls until a value is non-null.
 */
package club.zenvotor.yiguan.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.push.event.PushEvent
import club.zenvotor.yiguan.standin.deletionsApplied
import club.zenvotor.yiguan.standin.replyToFeedback
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.ui.activities.SplashActivity
import club.zenvotor.yiguan.ui.activities.feedback.FeedBackActivity
import club.zenvotor.yiguan.ui.profile.SettingsFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback, the pay centre and account deletion, reached from the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RemainingScreensTest {
    /**
     * Getters, so each use reads StoreTesting's current server and API service.
     */
    private val server get() = StoreTesting.server
    private val api get() = Injection.provideAPIService()

    /**
     * Waits 10 s unless told otherwise; the deletion countdown passes 8. Null means "not yet", and
     * a timeout throws AssertionError.
     */
    private fun <T> eventually(seconds: Int = 10, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("not seen in time")
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /**
     * The server's user id for the saved token; fails if there is none.
     */
    private fun me() = server.userIdOf(AppConfig.getToken()!!)!!

    /**
     * Clears old toasts, runs the action and waits for the next toast. If none comes, eventually
     * throws.
     */
    private fun nextToast(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        return eventually { ShadowToast.getTextOfLatestToast() }
    }

    /** The main screen of a newly signed-in user. */
    private fun start(phone: String): IndexActivity {
        // Read only for whatever its getter does before signing in.
        server
        signIn(phone)
        // Stores a local User with the server's id for this token, so the app's saved profile
        // matches the account.
        AppConfig.saveUser(User(me(), 1, "20", null, phone, lastNickname = null, commentNickname = null, filterWords = null, userProp = null))
        return Robolectric.buildActivity(IndexActivity::class.java).setup().get()
    }

    /** Profile tab, then its menu: the settings page. */
    private fun openSettings(activity: IndexActivity): Fragment {
        // Clicks the profile tab, waits for its menu icon to appear, then waits for the settings
        // destination.
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        activity.findViewById<View>(R.id.tabProfile).performClick()
        eventually { activity.findViewById<View>(R.id.menuIcon) }.performClick()
        eventually { nav.currentDestination?.takeIf { it.id == R.id.settingsDestination } }
        // SettingsFragment sits one level down, as the primary fragment of the host's child
        // manager. as? keeps the result null until that fragment is the settings page.
        return eventually { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? SettingsFragment }
    }

    /** The intent [activity] started for [screen]. */
    private fun started(activity: Activity, screen: Class<*>): Intent =
        generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == screen.name }

    /**
     * Measures the list and lays it out at 1080×1920 so it creates views for rows that arrived
     * since. Returns the same list so calls can be chained.
     */
    private fun letters(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    @Test
    fun feedbackIsSentAsTextAndPictureAndTheReplyIsRead() {
        val activity = start("13800001301")
        // The click only records an intent. The feedback activity is then built from that recorded
        // intent.
        openSettings(activity).requireView().findViewById<View>(R.id.tvSettingsFeedback).performClick()
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java, started(activity, FeedBackActivity::class.java)).setup().get()
        val list = feedback.findViewById<RecyclerView>(R.id.feedbackList)
        // The first page, which replaces the list, is in before anything is sent.
        eventually { feedback.findViewById<View>(R.id.feedbackLoading).takeIf { it.visibility == View.GONE } }

        feedback.findViewById<EditText>(R.id.feedbackInput).setText("the feed froze after a picture")
        feedback.findViewById<View>(R.id.layout_send_msg).performClick()
        eventually { letters(list).withText("the feed froze after a picture") }
        // A sent letter also clears the input.
        assertEquals("", feedback.findViewById<EditText>(R.id.feedbackInput).text.toString())

        // A picture from the gallery goes up to the image store and is sent by its key.
        feedback.findViewById<View>(R.id.iv_goto_gallery).performClick()
        // The gallery click records a request for a result. The test answers that same request
        // with a PNG copied from the app's resources into a temp file.
        val pick = shadowOf(feedback).nextStartedActivityForResult
        // The path is relative, so it resolves only when tests run with the module root as working
        // directory.
        val png = File("src/main/res/drawable/ic_button_voice.png").copyTo(File.createTempFile("shot", ".png"), overwrite = true)
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // The wait lasts until some row's image view is visible, which means the picture letter is
        // in the list.
        eventually { (0 until letters(list).childCount).map { list.getChildAt(it).findViewById<View>(R.id.iv_content) }.firstOrNull { it.visibility == View.VISIBLE } }
        // Page 1 holds two entries, the picture first. Its content is a URL on the server, and its
        // type is 2 against the text's 1.
        val sent = api.listFeedback(1, null).map(ResponseMapper()).blockingFirst()
        assertEquals(listOf(2, 1), sent.map { it.type })
        assertTrue(sent[0].content!!.startsWith(server.baseUrl))

        // The staff's answer shows when its push comes in.
        server.replyToFeedback(me(), 1, "fixed in the next version, thanks")
        // Posts a PushEvent with id "-1" on the default EventBus, without going through any push
        // service. The page must then load and show the reply.
        EventBus.getDefault().post(PushEvent("-1"))
        eventually { letters(list).withText("fixed in the next version, thanks") }
        // Three rows: the two letters sent plus the reply.
        assertEquals(3, list.adapter!!.itemCount)

        // Pulls for older letters find none, again and again, and the list stays as it is.
        val refresh = feedback.findViewById<SmartRefreshLayout>(R.id.feedbackRefresh)
        // autoRefresh() returns true when a pull starts. Each pull is waited out until
        // isRefreshing is false before the next begins.
        for (pull in 1..2) {
            assertTrue(refresh.autoRefresh())
            eventually { refresh.takeIf { !it.isRefreshing } }
        }
        // Empty pulls leave the three rows untouched.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun feedbackWithNoTextIsNotSent() {
        server
        signIn("13800001302")
        // Built directly from its class, since only the send path is checked here.
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        feedback.findViewById<EditText>(R.id.feedbackInput).setText("   ")
        // Spaces alone count as no text. A toast is shown, and the API confirms that nothing
        // reached the server.
        assertEquals("请输入内容", nextToast { feedback.findViewById<View>(R.id.layout_send_msg).performClick() })
        assertTrue(api.listFeedback(1, null).map(ResponseMapper()).blockingFirst().isEmpty())
    }

    @Test
    fun thePayCentreSaysThatNeitherPayChannelPaid() {
        val activity = start("13800001303")
        // Nothing in the app navigates to the pay centre: it is reached as the graph's destination.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.payCenterFragment)
        val root = activity.findViewById<View>(R.id.nav_host_fragment)
        // A new user: no balance, and the first tile's 1-yuan first-charge offer.
        eventually { root.findViewById<TextView>(R.id.tvBalance)?.takeIf { it.text.toString() == "余额：0" } }
        eventually { root.findViewById<TextView>(R.id.tvShell18).takeIf { it.text.toString() == "180贝壳" } }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tvFirstCharge).visibility)
        assertEquals("支付1元", root.findViewById<TextView>(R.id.tvPay).text.toString())

        // Picking the 18-yuan tile changes the pay button's amount from the first-charge 1 yuan to
        // 18.
        root.findViewById<View>(R.id.layRecharge18).performClick()
        val pay = root.findViewById<TextView>(R.id.tvPay)
        assertEquals("支付18元", pay.text.toString())
        // Until the agreement box is checked, paying only shows a toast.
        assertEquals("请先勾选同意用户协议", nextToast { pay.performClick() })

        // With the box checked, each channel gives the same answer RechargeTest expects from it.
        root.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        root.findViewById<View>(R.id.layRechargeWithAliPay).performClick()
        assertEquals("支付未完成", nextToast { pay.performClick() })
        root.findViewById<View>(R.id.layRechargeWithWechatPay).performClick()
        assertEquals("未安装微信", nextToast { pay.performClick() })
    }

    @Test
    fun anAccountIsDeletedThroughTheWarningAndTheAppRestartsAtTheStart() {
        val activity = start("13800001304")
        val settings = openSettings(activity)
        val uid = me()
        // The cancellation row opens a warning dialog, found by its tag in the settings fragment's
        // child manager.
        settings.requireView().findViewById<View>(R.id.tvSettingsCancellation).performClick()
        val warning = eventually { settings.childFragmentManager.findFragmentByTag("CancellationAccountWarningDialog")?.view }
        val submit = warning.findViewById<TextView>(R.id.tvConfirm)
        // Before the countdown ends, submitting does nothing.
        eventually(seconds = 8) { submit.takeIf { it.text.toString() == "提交(1)" } }
        // A click before the countdown ends must send nothing.
        submit.performClick()
        eventually(seconds = 8) { submit.takeIf { it.text.toString() == "提交" } }
        // The server has applied no deletion for this user yet, confirming the early click did
        // nothing.
        assertFalse(uid in server.deletionsApplied)

        submit.performClick()
        val success = eventually { settings.childFragmentManager.findFragmentByTag("CancellationAccountSuccessDialog")?.view }
        // After a real submit, the server has deleted the account and the app is no longer logged
        // in.
        assertTrue(uid in server.deletionsApplied)
        assertFalse(AppConfig.isLogin())
        success.findViewById<View>(R.id.tvConfirm).performClick()
        // Throws if the activity recorded no intent for SplashActivity. The main screen must also
        // be finishing.
        started(activity, SplashActivity::class.java)
        assertTrue(activity.isFinishing)
    }
}

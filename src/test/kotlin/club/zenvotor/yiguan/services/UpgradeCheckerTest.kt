/*
 * Runs a StandInServer that holds build 316025, version 3.16.15, and points the app at it through
 * the AppConfig.SERVER_PROPERTY system property before each test; the server is stopped after. The
 * test runs UpgradeChecker twice on one activity. The first check shows an UpgradeDialog, and
 * declining it stores the declined version in prefs. The second check must then show no dialog.
 */
package club.zenvotor.yiguan.services

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.standin.StandInServer
import club.zenvotor.yiguan.ui.widgets.question.UpgradeDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The upgrade check against the stand-in, which holds a build newer than the one the app sends. */
@RunWith(RobolectricTestRunner::class)
class UpgradeCheckerTest {

    private val server = StandInServer(latestBuild = 316025, latestVersion = "3.16.15")

    @Before
    fun start() {
        server.start()
        // The property is set after start() so that baseUrl is known.
        System.setProperty(AppConfig.SERVER_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() = server.stop()

    /**
     * Up to 200 rounds of 25 ms, about 5 s. Each round idles the main looper, and null counts as
     * "not yet".
     */
    private fun <T> waitFor(block: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    @Test
    fun newerBuildShowsTheDialogUntilTheUserAsksNotToBeRemindedOfIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UpgradeChecker.checkUpgrade(activity)
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? UpgradeDialog }
        waitFor { dialog.window!!.decorView.withText("不再提示") }.performClick()
        assertFalse(dialog.isShowing)
        // The declined version is saved under key_min_version, which is the value the second check
        // is held against.
        assertEquals("3.16.15", PrefsHelper.getString(activity, "key_min_version"))

        // The automatic check now offers nothing: the held version is not newer than the one declined.
        ShadowDialog.reset()
        // ShadowDialog was reset just before, so any dialog seen now comes from this second check.
        UpgradeChecker.checkUpgrade(activity)
        // Nothing can signal that no dialog will come, so the test idles for about 1 s (40 × 25
        // ms) and then checks that none appeared.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}

/*
 * Drives the teenager-mode activity under Robolectric and checks what sits in its fragment
 * container: first a tag diary page built with a fixed tag id and refer "teenager_mode", then the
 * settings screen after showSettings, then the tag page again after back.
 */
package club.zenvotor.yiguan.ui.activities

import android.os.Looper
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.plugin.tag.ui.TagDiaryFragment
import club.zenvotor.yiguan.ui.profile.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Teenager mode shows only the fixed tag's diaries; its settings go on top and back returns to them. */
@RunWith(RobolectricTestRunner::class)
class TeenagerModeActivityTest {
    @Test
    fun showsTheTagPageAndSettingsGoBackToIt() {
        val activity = Robolectric.buildActivity(TeenagerModeActivity::class.java).setup().get()
        // Fragment transactions run on the main looper, so it is idled before the container is
        // read; without this the page may not be in place yet.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(page is TagDiaryFragment)
        assertEquals("erNl1nqbE03xyLwmdvV2", page!!.requireArguments().getString("tid"))
        assertEquals("teenager_mode", page.requireArguments().getString("refer"))

        activity.showSettings()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SettingsFragment)
        // Back can bring the tag page back only if the settings went on the back stack.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is TagDiaryFragment)
    }
}

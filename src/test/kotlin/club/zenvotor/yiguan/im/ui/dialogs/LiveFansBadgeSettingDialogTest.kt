package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.waitFor
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.fansBadges
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A host names their fans badge and picks its colour; the badge then shows as under review. */
@RunWith(RobolectricTestRunner::class)
class LiveFansBadgeSettingDialogTest {

    /** The dialog, once it shows [panel]. */
    private fun open(panel: Int): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = LiveFansBadgeSettingDialogFragment()
        dialog.showDialog(activity.supportFragmentManager)
        waitFor { dialog.view?.findViewById<View>(panel)?.visibility == View.VISIBLE }
        return dialog.requireView()
    }

    @Test
    fun aHostSetsTheBadgeNameAndColourOnce() {
        val server = StoreTesting.server
        signIn("13800003311")
        val host = server.userIdOf(AppConfig.getToken()!!)!!
        val view = open(R.id.layApply)

        // An empty name is refused before anything is sent.
        view.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请输入徽章名称", ShadowToast.getTextOfLatestToast())
        assertNull(server.fansBadges[host])

        // Names keep three characters.
        view.findViewById<EditText>(R.id.editBadgeName).setText("夜猫子们")
        view.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.fansBadgeOrangeTheme)
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { view.findViewById<View>(R.id.layApplyResult).visibility == View.VISIBLE }
        val badge = server.fansBadges[host]!!
        assertEquals("夜猫子" to "orange", badge.name to badge.color)

        // Opened again, it shows the kept badge under review instead of the form.
        val again = open(R.id.layApplyResult)
        assertEquals("审核中", again.findViewById<TextView>(R.id.tvApplyProcess).text.toString())
    }
}

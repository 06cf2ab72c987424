package club.zenvotor.yiguan.plugin.people

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.group.ui.GroupInfoFragment
import club.zenvotor.yiguan.plugin.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The group's info page opens the report question; the chosen reason reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupInfoReportTest {

    @Test
    fun aGroupIsReportedFromItsInfoPage() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        signIn("13800007711")
        val group = Injection.provideAPIService().createGroup("anglers", "Bo", 3, false).map(ResponseMapper()).blockingFirst()
        val extra = Injection.provideGson().toJson(GroupWithMembers(group))
        Thread { Injection.provideDatabase().getRoomMsgDao().insertAll(listOf(SessionRecord(group.id, 4, "", extra = extra))) }
            .apply { start(); join() }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GroupInfoFragment.newInstance(group.id)).commitNow()
        waitUntil("the group's name") { activity.findViewById<TextView>(R.id.groupName).text.toString() == "anglers" }

        activity.findViewById<View>(R.id.layReport).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        waitUntil("the report") { ShadowToast.getTextOfLatestToast() == "举报成功" }
    }
}

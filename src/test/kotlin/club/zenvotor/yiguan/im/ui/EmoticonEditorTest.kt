/*
 * Exercises the emoticon editor in IMHelperActivity. Pictures are added through the first grid
 * cell's picker, then moved to the front and deleted in manage mode. After each step the test
 * waits until the ids in AppStore's state equal the server's stored list for the user. The shown
 * order is therefore checked against what the server keeps.
 */
package club.zenvotor.yiguan.im.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.ui.fragments.EditEmoticonFragment
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.standin.emoticons
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.signInAs
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.waitUntil
import club.zenvotor.yiguan.utils.PhotoPicker
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The emoticon editor, opened as the emoticon panel's settings open it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmoticonEditorTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun picturesAddedMovedToTheFrontAndDeleted() {
        AppConfig.init(app)
        val uid = signInAs("13800012901")
        // Reads the user's stored ids under that list's own lock; a user with no list gives an
        // empty one.
        fun kept() = StoreTesting.server.emoticons[uid]?.let { synchronized(it) { it.map { e -> e["id"] } } }.orEmpty()
        fun shown() = AppStore.state.emoticons.map { it.id }
        IMHelperActivity.start(app, AppDirections.toEditEmoticon())
        val activity = Robolectric.buildActivity(IMHelperActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val editor = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.fragments.single() as EditEmoticonFragment
        val grid = editor.requireView().findViewById<RecyclerView>(R.id.emoticons)
        // Idles the main looper and lays the grid out, since view holders exist only after layout;
        // the !! fails if position at has none.
        fun cell(at: Int): View {
            shadowOf(Looper.getMainLooper()).idle()
            grid.measure(0, 0)
            grid.layout(0, 0, 1080, 1920)
            return grid.findViewHolderForAdapterPosition(at)!!.itemView
        }

        // The first cell picks pictures; each one picked becomes an emoticon in front.
        for (n in 0..1) {
            // The grid holds one cell per emoticon plus the add cell at 0: before the nth picture
            // it has n + 1 cells, e.g. 1 at first.
            waitUntil("the grid") { grid.adapter!!.itemCount == n + 1 }
            cell(0).findViewById<View>(R.id.add).performClick()
            assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
            val picture = File.createTempFile("emoticon", ".png").apply { writeBytes(byteArrayOf(1, 2, n.toByte())) }
            // Hands the file to the editor as the picker's result, as if a picker had returned it.
            editor.onActivityResult(PhotoPicker.REQUEST_CODE, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            waitUntil("the emoticon added") { shown().size == n + 1 && kept() == shown() }
        }
        // Each picture goes in front, so the later one comes first: kept() is [second, first].
        val (second, first) = kept()

        // Managing: the one picked moves to the front, or is deleted.
        editor.requireView().findViewById<View>(R.id.manage).performClick()
        // Cell 0 is the add cell, so cell 2 is the older picture, first, which moves to the front.
        cell(2).findViewById<View>(R.id.state).performClick()
        editor.requireView().findViewById<View>(R.id.moveToFront).performClick()
        waitUntil("moved to the front") { shown() == listOf(first, second) && kept() == shown() }
        editor.requireView().findViewById<View>(R.id.manage).performClick()
        // After the move the order is [first, second], so cell 1 is first, and deleting it leaves
        // [second].
        cell(1).findViewById<View>(R.id.state).performClick()
        editor.requireView().findViewById<View>(R.id.delete).performClick()
        waitUntil("deleted") { shown() == listOf(second) && kept() == shown() }
    }
}

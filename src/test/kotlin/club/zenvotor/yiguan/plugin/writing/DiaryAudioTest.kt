/*
 * Records a voice note through the audio dialog of the diary writing screen and checks that it
 * reaches the edit draft. The writing screen is reached through a NavHostFragment on nav_index.
 * The helper eventually polls for each screen, dialog and draft change while it idles the main
 * looper.
 */
package club.zenvotor.yiguan.plugin.writing

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.redux.ClearDraftAction
import club.zenvotor.yiguan.plugin.signIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A voice note recorded in the audio dialog of the diary writing screen (MediaRecorder is Robolectric's shadow). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiaryAudioTest {

    /**
     * Returns the first non-null value within 10 s, idling the main looper before each try; unlike
     * waitUntil, it hands back what it found.
     */
    private fun <T> eventually(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("not seen in time")
    }

    @Test
    fun aVoiceNoteRecordedForThreeSecondsJoinsTheDiary() {
        StoreTesting.server
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        signIn("13800001305")
        // Clearing the draft first keeps audios left by an earlier test out of the single-audio
        // check below.
        EditDiaryStore.dispatch(ClearDraftAction())
        // Both permissions are granted up front, so the dialog can record without asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.nav_index)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(AppDirections.toAddDiary(null, null))
        val write = eventually { host.childFragmentManager.primaryNavigationFragment?.view }

        write.findViewById<View>(R.id.audio).performClick()
        val dialog = eventually { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val button = dialog.findViewById<View>(R.id.button)
        val time = dialog.findViewById<TextView>(R.id.time)
        assertEquals("点击录音", time.text.toString())
        button.performClick()
        // Advances the main looper's clock by three seconds, so the dialog's timer ticks while
        // recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The label may read anything from 1s to 3s, while the stored duration below must be
        // exactly 3.
        assertTrue(time.text.matches(Regex("[1-3]s")))
        button.performClick()
        val use = dialog.findViewById<View>(R.id.send)
        assertEquals(View.VISIBLE, use.visibility)
        use.performClick()

        val audio = eventually { EditDiaryStore.state.draft.audios()?.singleOrNull() }
        assertEquals(3, audio.duration)
        // The recording's file lies under the app's cache directory.
        assertTrue(audio.url.startsWith(app.cacheDir.path))
        // Last, the writing screen must show its audioView once the draft holds the note.
        eventually { write.findViewById<View>(R.id.audioView).takeIf { it.visibility == View.VISIBLE } }
    }
}

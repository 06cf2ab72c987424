/*
 * Checks that ChatOpener plays its new-message sound for a ChatSessionEvent only while
 * AppLifecycleObserver reports the app in front. The test reaches ChatOpener's private "sounds"
 * SoundPool through reflection and its Robolectric shadow. It marks R.raw.bow as loaded so a play
 * call is recorded, and clears earlier plays. It then posts the same event once in the background
 * and once in the foreground.
 */
package club.zenvotor.yiguan.im.utils

import android.media.SoundPool
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.AppLifecycleObserver
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.events.ChatSessionEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatOpenerTest {

    @Test
    fun aNewMessagePlaysTheSoundOnlyWhileTheAppIsInFront() {
        val app = RuntimeEnvironment.getApplication()
        ChatNavigator.prepare()
        val sounds = shadowOf(ChatOpener::class.java.getDeclaredField("sounds")
            .apply { isAccessible = true }.get(ChatOpener) as SoundPool)
        // Marks the sound loaded successfully, so a play call on it is recorded.
        sounds.notifyResourceLoaded(R.raw.bow, true)
        // Drops plays recorded earlier, so only this test's events count.
        sounds.clearPlayed()
        val lifecycle = AppLifecycleObserver(app)

        lifecycle.onBackground()
        EventBus.getDefault().post(ChatSessionEvent(0, "opener-s1", "hi", 1))
        assertFalse(sounds.wasResourcePlayed(R.raw.bow))

        lifecycle.onForeground()
        EventBus.getDefault().post(ChatSessionEvent(0, "opener-s1", "hi", 1))
        assertTrue(sounds.wasResourcePlayed(R.raw.bow))
        // Leaves the observer in the background, the state the test started from.
        lifecycle.onBackground()
    }
}

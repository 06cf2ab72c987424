package club.zenvotor.yiguan.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import club.zenvotor.yiguan.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's JPush receiver, as the manifest registers it: a pushed deep link shows as a notification that opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JpushReceiverTest {
    @Test
    fun aPushedDeepLinkShowsANotificationThatOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
            .putExtra(JPushInterface.EXTRA_EXTRA, """{"type":"0","scheme":"yiguan://diary/detail?id=d-push"}""")
            .putExtra(JPushInterface.EXTRA_MESSAGE, "a reply to your diary"))
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val notification = posted.single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "a reply to your diary" }
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals("yiguan://diary/detail?id=d-push", opens.getStringExtra("notification_extra"))
    }
}

package club.zenvotor.yiguan.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import club.zenvotor.yiguan.TestGApplication
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.activities.SplashActivity
import club.zenvotor.yiguan.utils.AppInitializer
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.meizu.MzPushReceiver
import io.belvinor.android.push.xiaomi.XmPushReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's JPush receiver, as the manifest registers it and as the push kit's callback: a pushed deep link shows
 * as a notification that opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JpushReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The one notification that opens [link], and what it opens. */
    private fun notificationOpening(link: String): Pair<Notification, Intent> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it to shadowOf(it.contentIntent).savedIntent }
            .single { it.second.getStringExtra("notification_extra") == link }

    @Test
    fun pushedDeepLinksShowNotificationsThatEachOpenTheirOwn() {
        val pushes = mapOf("yiguan://diary/detail?id=d-push" to "a reply to your diary", "yiguan://mood/detail?id=m-push" to "a new mood")
        for ((link, text) in pushes) {
            app.sendBroadcast(Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, """{"type":"0","scheme":"$link"}""")
                .putExtra(JPushInterface.EXTRA_MESSAGE, text))
            shadowOf(Looper.getMainLooper()).idle()
            // A notification's id is its millisecond.
            Thread.sleep(2)
        }

        for ((link, text) in pushes) {
            val (notification, opens) = notificationOpening(link)
            assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT))
            assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        }
    }

    /** A start after the user agreed to the privacy terms, as a new process runs it (AppInitializer runs once a process). */
    class AgreedApplication : TestGApplication() {
        override fun onCreate() {
            PrefsHelper.obtainPrefs(this)
            PrefsHelper.putBoolean(this, "key_login_user_agreement", true)
            AppInitializer::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(AppInitializer, false)
            super.onCreate()
        }
    }

    @Test
    @Config(application = AgreedApplication::class)
    fun aVendorsMessageAndClickHandedToThePushKitGetTheAppsHandling() {
        // The start selected JPush; the kit registers no Flyme, OPPO or vivo client on this device.
        assertEquals(setOf("JPUSH"), IfPush.vendors())

        IfPush.onMessageReceived(app, """{"type":"0","scheme":"yiguan://diary/detail?id=d-vendor"}""")
        XmPushReceiver().onNotificationMessageClicked(app, MiPushMessage("""{"scheme":"yiguan://mood/detail?id=m-vendor"}""", 3))
        shadowOf(Looper.getMainLooper()).idle()
        // Meizu's receiver tells the analytics SDK (started with the others) before handing the click on (Flyme opens it).
        MzPushReceiver().onNotificationClicked(app, MzPushMessage("t", "c", 4, "yiguan://x?payload=%7B%7D"))

        assertEquals(SplashActivity::class.java.name, notificationOpening("yiguan://diary/detail?id=d-vendor").second.component!!.className)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("yiguan://mood/detail?id=m-vendor", opened.getStringExtra("notification_extra"))
    }
}

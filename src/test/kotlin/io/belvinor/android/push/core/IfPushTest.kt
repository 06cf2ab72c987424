/*
 * Robolectric tests of IfPush with the JPush receiver and PushLandActivity. The callback appends a
 * line to events for each start, message and click, so each test checks what reached the app and
 * in what order. The first test selects vendors, starts push, then feeds JPushReceiver a
 * registration broadcast and a custom message as JPush would send them. The second resolves the
 * click action through the manifest and builds PushLandActivity from three intents, of which only
 * two carry a payload it hands on.
 */
package io.belvinor.android.push.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import io.belvinor.android.push.jiguang.JPushReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IfPushTest {

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty list.
     */
    private val events = ArrayList<String>()

    private val callback = object : IPushCallback {
        override fun onMessageReceived(context: Context, content: String) {
            events += "message $content"
        }

        override fun onNotificationReceived(context: Context, content: String, notifyId: Int) {}

        override fun onNotificationClicked(context: Context, content: String, notifyId: Int, shouldNavigate: Boolean) {
            events += "clicked $content"
        }

        override fun onPushStart(vendor: String, regId: String) {
            events += "start $vendor $regId"
        }
    }

    @Test
    fun selectedVendorRegistersAndDeliversThroughTheKit() {
        val context = RuntimeEnvironment.getApplication()
        IfPush.init(context)
        IfPush.setPushCallback(callback)

        // The initializers skip vendors the device cannot use: this is no Meizu device.
        assertFalse(IfPush.containsVendor("FLYME"))
        // Setting a vendor that is not contained leaves the set of vendors empty rather than
        // failing.
        IfPush.setVendor("FLYME")
        assertEquals(emptySet<String>(), IfPush.vendors())

        IfPush.setVendor("JPUSH")
        // Once started, the chosen vendor is also saved in the ifpush preferences under
        // push_vendors.
        IfPush.start()
        assertEquals(setOf("JPUSH"), IfPush.vendors())
        assertEquals("JPUSH", context.getSharedPreferences("ifpush", Context.MODE_PRIVATE).getString("push_vendors", null))

        val receiver = JPushReceiver()
        receiver.onReceive(
            context,
            Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "rid-1")
        )
        receiver.onReceive(
            context,
            Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":0}")
        )
        // Deliveries may be posted to the main looper, so it is idled before the events are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("start JPUSH rid-1", "message {\"type\":0}"), events)
        // JPush itself has no id here, so the one its broadcast brought is kept.
        assertEquals("rid-1", IfPush.regId("JPUSH"))
    }

    @Test
    fun aNotificationClickLandsThroughPushLandActivityOnTheCallback() {
        val context = RuntimeEnvironment.getApplication()
        IfPush.init(context)
        IfPush.setPushCallback(callback)
        // Each landing builds the activity from the given intent, runs its posted work and expects
        // it to be finishing.
        val land = { intent: Intent ->
            val activity = Robolectric.buildActivity(PushLandActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // It closes whatever it was given.
            assertTrue(activity.isFinishing)
        }

        // The manifest routes the click action to the landing screen.
        val click = Intent("${context.packageName}.action.NOTIFICATION_CLICKED").setPackage(context.packageName)
        assertEquals(PushLandActivity::class.java.name, context.packageManager.resolveActivity(click, 0)!!.activityInfo.name)
        land(Intent(click).putExtra("payload", "{\"type\":1}"))
        // A vendor's click may bring its payload in the data URI instead.
        land(Intent(context, PushLandActivity::class.java).setData(Uri.parse("yiguan://push?payload=p2")))
        // Neither the action nor a URI: nothing is handed on.
        land(Intent(context, PushLandActivity::class.java).putExtra("payload", "stray"))

        // The stray payload is absent, which shows that an extra without the click action or a URI
        // hands nothing to the callback.
        assertEquals(listOf("clicked {\"type\":1}", "clicked p2"), events)
    }
}

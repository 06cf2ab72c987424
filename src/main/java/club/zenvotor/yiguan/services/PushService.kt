package club.zenvotor.yiguan.services

import android.content.Context
import club.zenvotor.yiguan.push.JpushReceiver
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.jiguang.JPushClient
import io.belvinor.android.push.meizu.MzPushClient
import io.belvinor.android.push.oppo.OPushClient
import io.belvinor.android.push.vivo.VPushClient

/**
 * The app's push: set up through IfPush once the user agreed to the privacy terms (AppInitializer),
 * started once on demand (there, and when a push arrives, JpushReceiver), and marked active while a
 * screen that wants it is shown (FillInfoFragment, onStart to onStop).
 */
object PushService {

    private var started = false

    private var active = false

    /**
     * Loads the kit's vendors with the app's context and selects JPush and the device's own vendor:
     * the kit registers Flyme, OPPO and vivo only where the device can use them, and addVendor
     * skips a vendor not registered. A vendor's message and notification click get the handling
     * JpushReceiver gives a JPush one.
     */
    fun init(context: Context) {
        IfPush.init(context)
        IfPush.setPushCallback(JpushReceiver())
        IfPush.addVendor(JPushClient.VENDOR, MzPushClient.VENDOR, OPushClient.VENDOR, VPushClient.VENDOR)
        ensureStarted()
    }

    fun ensureStarted() {
        if (started) return
        started = true
        IfPush.start()
    }

    fun setActive(active: Boolean) {
        this.active = active
    }
}

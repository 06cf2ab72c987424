/*
 * Sets up HeytapPushManager and, if it reports push support, creates two notification channels and
 * registers the "OPPO" channel.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import com.heytap.msp.push.HeytapPushManager
import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager
import io.belvinor.android.push.core.PushUtils

internal class OPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        // Init must come before isSupportPush is checked; debug mode follows the app's debuggable
        // flag.
        HeytapPushManager.init(context, PushUtils.isDebuggable(context))

        // Unsupported devices get neither notification channels nor a registration.
        if (HeytapPushManager.isSupportPush()) {
            PushUtils.createNotificationChannel(context, "oppo_notification", "消息提醒")
            PushUtils.createNotificationChannel(context, "oppo_news", "公告")
            PushManager.registerChannel("OPPO", OPushChannel(context))
        }
    }
}

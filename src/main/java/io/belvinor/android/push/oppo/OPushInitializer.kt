/*
 * Initializes the Heytap SDK with debug mode following the app's debuggable flag. Only when the
 * SDK reports push support does it create two notification channels and register an OPushClient
 * under its vendor name.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import com.heytap.msp.push.HeytapPushManager
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.createNotificationChannel
import io.belvinor.android.push.core.isDebuggable

class OPushInitializer : IPushInitializer {
  override fun initialize(context: Context) {
    HeytapPushManager.init(context, isDebuggable(context))
    val isSupport = HeytapPushManager.isSupportPush(context)
    if (isSupport) {
      createNotificationChannel(context, "oppo_notification", "消息提醒")
      createNotificationChannel(context, "oppo_news", "公告")
      IfPush.registerPushClient(OPushClient.VENDOR, OPushClient(context))
    }
  }
}

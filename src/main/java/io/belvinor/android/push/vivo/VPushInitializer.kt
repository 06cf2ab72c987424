/*
 * Registers a VPushClient under its vendor name only when the vivo SDK reports that the device
 * supports push; otherwise nothing is registered.
 */
package io.belvinor.android.push.vivo

import android.content.Context
import com.vivo.push.PushClient
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

class VPushInitializer : IPushInitializer {
  override fun initialize(context: Context) {
    val client = PushClient.getInstance(context)
    val isSupport = client.isSupport
    if (isSupport) {
      IfPush.registerPushClient(VPushClient.VENDOR, VPushClient(context))
    }
  }
}

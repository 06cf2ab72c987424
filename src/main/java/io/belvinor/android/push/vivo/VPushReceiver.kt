/*
 * Takes the vivo registration ID from the SDK. On the UI thread it caches the ID under the
 * client's key and reports the push start, matching the Heytap register callback.
 */
package io.belvinor.android.push.vivo

import android.content.Context
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class VPushReceiver : OpenClientPushMessageReceiver() {
  override fun onReceiveRegId(context: Context, regId: String) {
    PushLog.d("vivo push reg id: $regId")
    IfPush.runOnUiThread {
      IfPush.putString(VPushClient.REG_ID, regId)
      IfPush.onPushStart(VPushClient.VENDOR, regId)
    }
  }
}

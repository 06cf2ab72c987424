/*
 * Receives Heytap data messages through the SDK's standard callback service; like the compatible
 * service, it only logs the message content.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import io.belvinor.android.push.core.PushLog

class OPushService : DataMessageCallbackService() {
  override fun processMessage(context: Context, message: DataMessage) {
    PushLog.d("data message ${message.content}")
  }
}

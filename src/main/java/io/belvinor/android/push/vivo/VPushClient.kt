/*
 * Adapts the vivo push SDK to the shared push layer. start() initializes the SDK client and turns
 * push on, while the registration ID arrives separately through VPushReceiver. regId() reads the
 * SDK's ID and falls back to the cached copy.
 */
package io.belvinor.android.push.vivo

import android.content.Context
import com.vivo.push.PushClient
import com.vivo.push.util.VivoPushException
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class VPushClient(context: Context) : BasePushClient(context) {

  companion object {
    const val VENDOR = "VIVO2"
    const val REG_ID = "reg_id_vivo"
  }

  override fun vendor(): String {
    return VENDOR
  }

  override fun regId(): String {
    return (PushClient.getInstance(context).regId ?: "")
      .let { regId ->
        if (regId.isEmpty()) {
          IfPush.getString(REG_ID)
        } else {
          IfPush.putString(REG_ID, regId)
          regId
        }
      }
  }

  private var hasRegistered = false
  override fun start() {
    try {
      val client = PushClient.getInstance(context)
      // The manifest check is skipped only when the client is already marked registered, so a
      // repeated start() without stop() does not run it again.
      if (!hasRegistered) {
        client.checkManifest()
      }
      client.initialize()
      client.turnOnPush { state -> logState(true, state) }
      hasRegistered = true
    } catch (e: VivoPushException) {
      PushLog.e(e = e)
    }
  }

  override fun stop() {
    if (!hasRegistered) {
      return
    }
    val client = PushClient.getInstance(context)
    client.turnOffPush { state -> logState(false, state) }
    hasRegistered = false
  }

  private fun logState(on: Boolean, state: Int) {
    val msg = "vivo push turn ${if (on) "on" else "off"}, new state: $state"
    // State 0 is logged at debug level, and any other state is logged as an error.
    when (state) {
      0 -> PushLog.d(msg)
      else -> PushLog.e(msg)
    }
  }
}

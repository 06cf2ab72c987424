/*
 * Connects the shared push layer to the Heytap push SDK. The constructor reads the app key and
 * secret from manifest meta-data, and start() registers with them. When registration reports a
 * zero code, start() caches the registration ID and reports the start on the UI thread. regId()
 * prefers the SDK's current ID and falls back to the cached one, and stop() unregisters only after
 * start() has run.
 */
package io.belvinor.android.push.oppo

import android.content.Context
import android.content.pm.PackageManager
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class OPushClient(context: Context) : BasePushClient(context) {

  companion object {
    const val VENDOR = "OPPO"
    const val REG_ID = "reg_id_oppo"
    private const val META_APP_KEY = "OPPO_PUSH_APP_KEY"
    private const val META_APP_SECRET = "OPPO_PUSH_APP_SECRET"
  }

  private val appKey: String
  private val appSecret: String

  init {
    val pm = context.packageManager
    val bundle =
      pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    // A missing meta-data entry becomes an empty string rather than null, and surrounding
    // whitespace from the manifest is trimmed.
    appKey = bundle.getString(META_APP_KEY)?.trim() ?: ""
    appSecret = bundle.getString(META_APP_SECRET)?.trim() ?: ""
  }

  override fun vendor() = VENDOR

  override fun regId(): String {
    // A live ID from the SDK overwrites the cache, so the cached copy is returned only while the
    // SDK yields null or empty, for example before registration completes.
    return (HeytapPushManager.getRegisterID() ?: "")
      .let { id ->
        if (id.isEmpty()) {
          IfPush.getString(REG_ID)
        } else {
          IfPush.putString(REG_ID, id)
          id
        }
      }
  }

  private var hasRegistered = false
  override fun start() {
    HeytapPushManager.requestNotificationPermission()
    HeytapPushManager.register(
      context,
      appKey,
      appSecret,
      object : ICallBackResultService {
        override fun onRegister(code: Int, registerId: String) {
          PushLog.d("responseCode $code reg id $registerId")
          // Only code 0 counts as success; any other code is only logged.
          if (code == 0) {
            PushLog.d("oppo push reg id: $registerId")
            // The cache write and onPushStart run together on the UI thread, so the ID is stored
            // before listeners hear of it.
            IfPush.runOnUiThread {
              IfPush.putString(REG_ID, registerId)
              IfPush.onPushStart(VENDOR, registerId)
            }
          }
        }

        override fun onUnRegister(code: Int) {
          PushLog.d("responseCode $code")
          if (code == 0) {
            IfPush.runOnUiThread {
              IfPush.removeString(REG_ID)
            }
          }
        }

        override fun onGetPushStatus(code: Int, status: Int) {
          PushLog.d("status $status")
        }

        override fun onGetNotificationStatus(code: Int, status: Int) {
        }

        override fun onError(code: Int, msg: String?) {
          PushLog.d("code $code msg $msg")
        }

        override fun onSetPushTime(code: Int, pushTime: String) {
        }
      }
    )
    // This is set as soon as register returns, not in onRegister, so stop() unregisters even if
    // the callback has not arrived yet.
    hasRegistered = true
  }

  override fun stop() {
    if (hasRegistered) {
      HeytapPushManager.unRegister()
      hasRegistered = false
    }
  }

  override fun clearAllNotifications() {
    HeytapPushManager.clearNotifications()
  }
}

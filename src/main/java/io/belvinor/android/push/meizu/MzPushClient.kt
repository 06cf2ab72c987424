/*
 * Adapts the Meizu push SDK to BasePushClient using an app id and key read once from manifest
 * meta-data. start registers with them and sets hasRegistered. stop unregisters only after a start
 * and clears the flag, so start and stop can alternate. regId caches each non-empty SDK push id
 * and otherwise falls back to the cache.
 */
package io.belvinor.android.push.meizu

import android.content.Context
import android.content.pm.PackageManager
import com.meizu.cloud.pushsdk.PushManager
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush

class MzPushClient(context: Context) : BasePushClient(context) {

  companion object {
    const val VENDOR = "FLYME"
    const val REG_ID = "reg_id_meizu"
    private const val META_APP_ID = "MZ_PUSH_APP_ID"
    private const val META_APP_KEY = "MZ_PUSH_APP_KEY"
  }

  private var hasRegistered = false
  private val appId: String
  private val appKey: String

  /**
   * A missing key gives an empty string, and values are trimmed, so " 123 " becomes "123".
   */
  init {
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
      .metaData.let {
        appId = it.getString(META_APP_ID)?.trim() ?: ""
        appKey = it.getString(META_APP_KEY)?.trim() ?: ""
      }
  }

  override fun regId(): String {
    // A null push id is treated like an empty one.
    val id = PushManager.getPushId(context) ?: ""
    return if (id.isEmpty()) {
      IfPush.getString(REG_ID)
    } else {
      IfPush.putString(REG_ID, id)
      id
    }
  }

  override fun start() {
    PushManager.register(context, appId, appKey)
    hasRegistered = true
  }

  override fun stop() {
    if (!hasRegistered) return

    PushManager.unRegister(context, appId, appKey)
    hasRegistered = false
  }

  override fun clearNotification(notificationId: Int) {
    PushManager.clearNotification(context, notificationId)
  }

  override fun clearAllNotifications() {
    PushManager.clearNotification(context)
  }

  override fun vendor(): String {
    return VENDOR
  }

}

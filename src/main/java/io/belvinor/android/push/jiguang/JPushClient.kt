/*
 * Adapts the JPush SDK to the BasePushClient contract. start must run first: it sets the SDK debug
 * mode from the app's debuggable flag, initializes and resumes push, then sets hasRegistered. stop
 * and every alias and tag call check that flag before doing anything. Each non-empty registration
 * id from the SDK is cached in IfPush storage under REG_ID.
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import cn.jpush.android.api.JPushInterface
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.findProcessPid
import io.belvinor.android.push.core.isDebuggable

class JPushClient(context: Context) : BasePushClient(context) {

  companion object {
    const val VENDOR = "JPUSH"
    const val REG_ID = "reg_id_jiguang"
  }

  /**
   * Set only by start and never reset, so after one start the guards below stay open.
   */
  private var hasRegistered = false

  /**
   * Prefers the live SDK id and refreshes the cache with it; an empty SDK id falls back to the
   * last cached value.
   */
  override fun regId(): String {
    val id = JPushInterface.getRegistrationID(context)

    return if (id.isEmpty()) {
      IfPush.getString(REG_ID)
    } else {
      IfPush.putString(REG_ID, id)
      id
    }
  }

  override fun start() {
    JPushInterface.setDebugMode(isDebuggable(context))
    JPushInterface.init(context)
    JPushInterface.resumePush(context)
    hasRegistered = true
  }

  override fun stop() {
    if (!hasRegistered) return

    // stopPush is skipped when findProcessPid reports a negative pid, meaning no running process
    // with the JPush process name taken from resources.
    if (findProcessPid(context, context.getString(R.string.push_jiguang_process_name)) < 0) {
      return
    }
    JPushInterface.stopPush(context)
  }

  override fun bindAlias(alias: String) {
    if (!hasRegistered) return

    JPushInterface.setAlias(context, 2006, alias)
  }

  override fun unBindAlias() {
    if (!hasRegistered) return

    JPushInterface.deleteAlias(context, 2007)
  }

  override fun getAlias() {
    if (!hasRegistered) return

    JPushInterface.getAlias(context, 2008)
  }

  override fun addTags(vararg tags: String) {
    if (!hasRegistered) return

    JPushInterface.addTags(context, 2002, tags.toSet())
  }

  override fun setTags(vararg tags: String) {
    if (!hasRegistered) return

    JPushInterface.setTags(context, 2002, tags.toSet())
  }

  override fun deleteTags(vararg tags: String) {
    if (!hasRegistered) return

    JPushInterface.deleteTags(context, 2004, tags.toSet())
  }

  override fun getTags() {
    if (!hasRegistered) return

    JPushInterface.getAllTags(context, 2005)
  }

  /**
   * Clears both pushed and local notifications and, unlike the calls above, does not wait for
   * start.
   */
  override fun clearAllNotifications() {
    JPushInterface.clearAllNotifications(context)
    JPushInterface.clearLocalNotifications(context)
  }

  override fun clearNotification(notificationId: Int) {
    JPushInterface.clearNotificationById(context, notificationId)
  }

  override fun vendor(): String {
    return VENDOR
  }

}

/*
 * Dispatches JPush broadcasts by action. Registration ids are cached and announced, custom
 * messages are forwarded as their extras string, connection changes are only logged, and other
 * actions are ignored. Missing extras become empty strings rather than null.
 */
package io.belvinor.android.push.jiguang

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

/**
 * Receive messages from JPush, but exclude notifications.
 */
class JPushReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    val bundle = intent.extras
    when (intent.action) {
      JPushInterface.ACTION_REGISTRATION_ID -> {
        val rid = bundle?.getString(JPushInterface.EXTRA_REGISTRATION_ID) ?: ""
        PushLog.d("jiguang push reg id: $rid")
        // Storing and announcing run together on the UI thread, cache first, so the id is already
        // saved when onPushStart listeners run.
        IfPush.runOnUiThread {
          IfPush.putString(JPushClient.REG_ID, rid)
          IfPush.onPushStart(JPushClient.VENDOR, rid)
        }
      }
      JPushInterface.ACTION_MESSAGE_RECEIVED -> {
        val extra = bundle?.getString(JPushInterface.EXTRA_EXTRA) ?: ""
        PushLog.d("receive data: $extra")
        // Unlike the registration case, this runs directly on the receiver's thread.
        IfPush.onMessageReceived(context, extra)
      }
      JPushInterface.ACTION_CONNECTION_CHANGE -> {
        val connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false)
        PushLog.i("connected state change to $connected")
      }
      else -> {
        // ignore
      }
    }
  }

}

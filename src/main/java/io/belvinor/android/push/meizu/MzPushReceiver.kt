/*
 * Handles Meizu push SDK callbacks. A registration result caches the push id and announces it to
 * IfPush on the UI thread, as the JPush receiver does. Arrived and clicked notifications go to
 * IfPush with their notifyId and a payload taken from the message's self-defined content. Clicks
 * are also reported to the Sensors Data auto-track helper. Unregister, alias, tag, push-switch and
 * delete callbacks only log.
 */
package io.belvinor.android.push.meizu

import android.content.Context
import android.net.Uri
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class MzPushReceiver : MzPushMessageReceiver() {

  override fun onRegisterStatus(context: Context, registerStatus: RegisterStatus) {
    // A null push id becomes an empty string, which is still cached and announced.
    val rid = registerStatus.pushId ?: ""
    PushLog.i("meizu push reg id: $rid")
    IfPush.runOnUiThread {
      IfPush.putString(MzPushClient.REG_ID, rid)
      IfPush.onPushStart(MzPushClient.VENDOR, rid)
    }
  }

  override fun onUnRegisterStatus(context: Context, status: UnRegisterStatus) {
    PushLog.i("onUnRegisterStatus $status")
  }

  override fun onSubAliasStatus(context: Context, status: SubAliasStatus) {
    PushLog.i("onSubAliasStatus $status")
  }

  override fun onSubTagsStatus(context: Context, status: SubTagsStatus) {
    PushLog.i("onSubTagsStatus $status")
  }

  override fun onPushStatus(context: Context, status: PushSwitchStatus) {
    PushLog.i("onPushStatus $status")
  }

  override fun onNotificationArrived(context: Context, mzPushMessage: MzPushMessage) {
    PushLog.i("onNotificationArrived $mzPushMessage")
    IfPush.onNotificationReceived(context, getExtra(mzPushMessage), mzPushMessage.notifyId)
  }

  override fun onNotificationClicked(context: Context, message: MzPushMessage) {
    // Reports the click to analytics with its self-defined content, title and body before
    // forwarding it.
    context?.let { c ->
      message?.let { m ->
        PushAutoTrackHelper.trackMeizuAppOpenNotification(
          m.selfDefineContentString,
          m.title,
          m.content,
          null
        )
      }
    }
    PushLog.i("onNotificationClicked $message")
    IfPush.onNotificationClicked(context, getExtra(message), message.notifyId, false)
  }

  override fun onNotificationDeleted(context: Context, mzPushMessage: MzPushMessage) {
    PushLog.i("onNotificationDeleted $mzPushMessage")
  }

  private fun getExtra(message: MzPushMessage): String {
    return Uri.parse(message.selfDefineContentString).getQueryParameter("payload") ?: ""
  }

}

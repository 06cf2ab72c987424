/*
 * Receives Xiaomi push SDK callbacks and forwards them to IfPush. A successful register command
 * stores the reg id and reports push start on the UI thread. Notification arrivals and clicks pass
 * their content and notify id on, while pass-through messages are only logged.
 */
package io.belvinor.android.push.xiaomi

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog

class XmPushReceiver: PushMessageReceiver() {

	override fun onReceiveRegisterResult(
		context: Context,
		miPushCommandMessage: MiPushCommandMessage
	) {
		val command = miPushCommandMessage.command
		// The first command argument, or an empty string when the arguments are null or empty.
		val regId = miPushCommandMessage.commandArguments?.takeIf { it.isNotEmpty() }?.get(0).orEmpty()
		if (command == "register" && miPushCommandMessage.resultCode == 0L) {
			PushLog.d("xiaomi push reg id: $regId")
			// The id is stored before onPushStart, so a listener that reads the stored id gets the
			// new value.
			IfPush.runOnUiThread {
				IfPush.putString(XmPushClient.REG_ID, regId)
				IfPush.onPushStart(XmPushClient.VENDOR, regId)
			}
		}
	}

	override fun onReceivePassThroughMessage(context: Context, miPushMessage: MiPushMessage) {
		PushLog.d("onReceivePassThroughMessage $miPushMessage")
	}

	override fun onNotificationMessageArrived(context: Context, miPushMessage: MiPushMessage) {
		PushLog.d("onNotificationMessageArrived $miPushMessage")
		IfPush.onNotificationReceived(context, miPushMessage.content, miPushMessage.notifyId)
	}

	override fun onNotificationMessageClicked(context: Context, miPushMessage: MiPushMessage) {
		PushLog.d("onNotificationMessageClicked $miPushMessage")
		IfPush.onNotificationClicked(context, miPushMessage.content, miPushMessage.notifyId, true)
	}
}

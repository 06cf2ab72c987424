package io.belvinor.android.push.xiaomi

import android.content.Context
import android.content.pm.PackageManager
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog
import io.belvinor.android.push.core.isDebuggable

class XmPushClient(context: Context) : BasePushClient(context) {

	private val appId: String
	private val appKey: String
	private var hasRegistered = false

	init {
		val applicationInfo =
			context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
		// Missing keys become empty strings, and surrounding whitespace is trimmed from both
		// values.
		applicationInfo.metaData.let {
			appId = it.getString(META_APP_ID).orEmpty().trim()
			appKey = it.getString(META_APP_KEY).orEmpty().trim()
		}

		// Only debuggable builds forward SDK log output to PushLog; other builds turn the SDK
		// file log off instead.
		if (!isDebuggable(context)) {
			Logger.disablePushFileLog(context)
		} else {
			Logger.setLogger(context, object : LoggerInterface {
				override fun setTag(tag: String) {}
				override fun log(content: String) {
					PushLog.d(content)
				}

				override fun log(content: String, t: Throwable) {
					PushLog.e(content, t)
				}
			})
		}
	}

	override fun vendor() = VENDOR

	override fun start() {
		MiPushClient.registerPush(context, appId, appKey)
		// Set only after registerPush returns, so stop() does nothing until start() has run.
		hasRegistered = true
	}

	override fun stop() {
		if (!hasRegistered) return
		MiPushClient.unregisterPush(context)
		// Dropping the stored id keeps regId() from falling back to an id from the stopped
		// session.
		IfPush.removeString(REG_ID)
	}

	// Falls back to the stored id while the SDK has none yet
	override fun regId(): String =
		MiPushClient.getRegId(context).orEmpty().takeIf { it.isNotEmpty() }?.also {
			IfPush.putString(REG_ID, it)
		} ?: IfPush.getString(REG_ID)

	override fun clearNotification(id: Int) = MiPushClient.clearNotification(context, id)

	override fun clearAllNotifications() = MiPushClient.clearNotification(context)

	companion object {
		const val VENDOR = "XIAOMI"
		const val REG_ID = "reg_id_xiaomi"

		private const val META_APP_ID = "MI_PUSH_APP_ID"
		private const val META_APP_KEY = "MI_PUSH_APP_KEY"
	}
}

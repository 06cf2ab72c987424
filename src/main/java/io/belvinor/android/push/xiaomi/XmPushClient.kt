package io.belvinor.android.push.xiaomi

import android.content.Context
import android.content.pm.PackageManager
import com.xiaomi.a.a.a.a_2
import com.xiaomi.mipush.sdk.h
import com.xiaomi.mipush.sdk.i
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

		// Only debuggable builds forward SDK log output to PushLog; other builds take the h.dB
		// path instead.
		if (!context.isDebuggable) {
			h.dB(context)
		} else {
			h.a(context, object : a_2 {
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
		i.s(context, appId, appKey)
		// Set only after i.s returns, so stop() does nothing until start() has run.
		hasRegistered = true
	}

	override fun stop() {
		if (!hasRegistered) return
		i.dO(context)
		// Dropping the stored id keeps regId() from falling back to an id from the stopped
		// session.
		IfPush.removeString(REG_ID)
	}

	// Falls back to the stored id while the SDK has none yet
	override fun regId(): String =
		i.dV(context).orEmpty().takeIf { it.isNotEmpty() }?.also {
			IfPush.putString(REG_ID, it)
		} ?: IfPush.getString(REG_ID)

	override fun clearNotification(id: Int) = i.clearNotification(context, id)

	override fun clearAllNotifications() = i.clearNotification(context)

	companion object {
		const val VENDOR = "XIAOMI"
		const val REG_ID = "reg_id_xiaomi"

		private const val META_APP_ID = "MI_PUSH_APP_ID"
		private const val META_APP_KEY = "MI_PUSH_APP_KEY"
	}
}

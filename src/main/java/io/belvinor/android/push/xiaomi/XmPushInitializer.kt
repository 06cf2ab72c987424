/*
 * Registers a new Xiaomi push client with IfPush under the Xiaomi vendor key when initialized.
 */
package io.belvinor.android.push.xiaomi

import android.content.Context
import io.belvinor.android.push.core.IPushInitializer
import io.belvinor.android.push.core.IfPush

class XmPushInitializer : IPushInitializer {
	override fun initialize(context: Context) {
		IfPush.registerPushClient(XmPushClient.VENDOR, XmPushClient(context))
	}
}

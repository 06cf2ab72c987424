/*
 * Registers an XmPushChannel under the key "XIAOMI" with PushManager, so only in the main process.
 */
package io.belvinor.android.push.xiaomi

import android.content.Context
import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager

internal class XmPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        PushManager.registerChannel("XIAOMI", XmPushChannel(context))
    }
}

/*
 * Registers an HwPushChannel with PushManager under the key "HMS", so only in the main process.
 */
package io.belvinor.android.push.huawei

import android.content.Context
import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager

internal class HwPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        PushManager.registerChannel("HMS", HwPushChannel(context))
    }
}

/*
 * Adds the "FLYME" channel to PushManager in the main process.
 */
package io.belvinor.android.push.meizu

import android.content.Context
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager

internal class MzPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        // On devices that MzSystemUtils does not report as Meizu, initPush does nothing and no
        // channel is registered.
        if (MzSystemUtils.isBrandMeizu(context)) {
            PushManager.registerChannel("FLYME", MzPushChannel(context))
        }
    }
}

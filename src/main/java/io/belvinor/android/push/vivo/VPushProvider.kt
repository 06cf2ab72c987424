/*
 * Registers the "VIVO2" channel only when this context's PushClient reports isSupport; otherwise
 * nothing is added.
 */
package io.belvinor.android.push.vivo

import android.content.Context
import com.vivo.push.PushClient
import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager

internal class VPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        PushClient.getInstance(context).also { push ->
            if (push.isSupport) {
                PushManager.registerChannel("VIVO2", VPushChannel(context))
            }
        }
    }
}

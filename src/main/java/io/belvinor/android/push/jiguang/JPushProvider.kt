/*
 * Registers a JPushChannel under "JPUSH", built on a CondomContext that wraps the given context
 * with the tag "JPUSH_main".
 */
package io.belvinor.android.push.jiguang

import android.content.Context
import com.oasisfeng.condom.CondomContext
import io.belvinor.android.push.core.IPushProvider
import io.belvinor.android.push.core.PushManager

internal class JPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        PushManager.registerChannel("JPUSH", JPushChannel(CondomContext.wrap(context, "JPUSH_main")))
    }
}

/*
 * Push setup that only passes the context to PushManager.init.
 */
package io.belvinor.android.push.core

import android.content.Context

class IfPushProvider : IPushProvider() {
    override fun initPush(context: Context) {
        PushManager.init(context)
    }
}

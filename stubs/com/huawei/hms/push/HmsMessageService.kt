// Stand-in for Huawei HMS Push's HmsMessageService: the service HMS Core hands new tokens to.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String?) {}
}

// Stand-in for OPPO (HeyTap) push's CompatibleDataMessageCallbackService: the older push service's entry; nothing hands it messages here.
package com.heytap.msp.push.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.heytap.msp.push.mode.DataMessage

open class CompatibleDataMessageCallbackService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun processMessage(context: Context, message: DataMessage) {}
}

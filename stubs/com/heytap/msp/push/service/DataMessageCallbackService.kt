// Stand-in for OPPO (HeyTap) push's DataMessageCallbackService: no HeyTap push service hands it messages here.
package com.heytap.msp.push.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.heytap.msp.push.mode.DataMessage

open class DataMessageCallbackService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun processMessage(context: Context, message: DataMessage) {}
}

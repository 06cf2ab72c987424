// Stand-in for vivo push's OpenClientPushMessageReceiver: no vivo push service broadcasts to it here.
package com.vivo.push.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class OpenClientPushMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {}

    open fun onReceiveRegId(context: Context, regId: String) {}
}

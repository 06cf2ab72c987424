// Stand-in for Xiaomi MiPush's PushMessageReceiver: no MiPush service broadcasts to it here.
package com.xiaomi.mipush.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class PushMessageReceiver : BroadcastReceiver() {

    /**
     * Every broadcast is dropped here, so nothing calls the callbacks below, whereas MiPush's
     * receiver passes what it receives on to them.
     */
    override fun onReceive(context: Context, intent: Intent) {}

    open fun onReceiveRegisterResult(context: Context, miPushCommandMessage: MiPushCommandMessage) {}

    open fun onReceivePassThroughMessage(context: Context, miPushMessage: MiPushMessage) {}

    open fun onNotificationMessageArrived(context: Context, miPushMessage: MiPushMessage) {}

    open fun onNotificationMessageClicked(context: Context, miPushMessage: MiPushMessage) {}
}

// Stand-in for the JPush SDK's WakedResultReceiver: no JPush service wakes the app here.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class WakedResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {}

    open fun onWake(context: Context, wakeType: Int) {}
}

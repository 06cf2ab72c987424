// Stand-in for the JPush SDK's JPushMessageReceiver: no JPush service sends it results here.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushMessage

abstract class JPushMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {}

    open fun onAliasOperatorResult(context: Context, msg: JPushMessage) {}

    open fun onMobileNumberOperatorResult(context: Context, msg: JPushMessage) {}

    open fun onCheckTagOperatorResult(context: Context, msg: JPushMessage) {}

    open fun onTagOperatorResult(context: Context, msg: JPushMessage) {}
}

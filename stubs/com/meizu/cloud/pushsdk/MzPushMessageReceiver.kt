// Stand-in for Meizu (Flyme) push's MzPushMessageReceiver: no Flyme push service broadcasts to it here.
package com.meizu.cloud.pushsdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus

abstract class MzPushMessageReceiver : BroadcastReceiver() {

    /**
     * Unlike the Meizu SDK, whose receiver parses each push broadcast and passes it to the
     * callbacks below, this stub's empty body means none of them is ever called.
     */
    override fun onReceive(context: Context, intent: Intent) {}

    abstract fun onRegisterStatus(context: Context, registerStatus: RegisterStatus)

    abstract fun onUnRegisterStatus(context: Context, status: UnRegisterStatus)

    abstract fun onSubAliasStatus(context: Context, status: SubAliasStatus)

    abstract fun onSubTagsStatus(context: Context, status: SubTagsStatus)

    abstract fun onPushStatus(context: Context, status: PushSwitchStatus)

    open fun onNotificationArrived(context: Context, mzPushMessage: MzPushMessage) {}

    open fun onNotificationClicked(context: Context, message: MzPushMessage) {}

    open fun onNotificationDeleted(context: Context, mzPushMessage: MzPushMessage) {}
}

// Stand-in for OPPO (HeyTap) push's HeytapPushManager: push is supported on OPPO-brand devices only, and no HeyTap push service is here to issue an id.
package com.heytap.msp.push

import android.content.Context
import android.os.Build
import com.heytap.msp.push.callback.ICallBackResultService

object HeytapPushManager {

    @JvmStatic
    fun init(context: Context, debug: Boolean) {}

    @JvmStatic
    fun isSupportPush(context: Context): Boolean =
        listOf("oppo", "realme", "oneplus").any { Build.BRAND.equals(it, true) || Build.MANUFACTURER.equals(it, true) }

    /** Without the HeyTap push service the callback never hears of an id. */
    @JvmStatic
    fun register(context: Context, appKey: String, appSecret: String, callback: ICallBackResultService) {}

    @JvmStatic
    fun unRegister() {}

    /** Null: no HeyTap push service has registered this device. */
    @JvmStatic
    fun getRegisterID(): String? = null

    @JvmStatic
    fun requestNotificationPermission() {}

    @JvmStatic
    fun clearNotifications() {}
}

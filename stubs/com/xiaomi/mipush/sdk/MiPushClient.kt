// Stand-in for Xiaomi MiPush's MiPushClient: no MiPush service here, so no registration id is issued.
package com.xiaomi.mipush.sdk

import android.content.Context

object MiPushClient {

    @JvmStatic
    fun registerPush(context: Context, appId: String, appKey: String) {}

    @JvmStatic
    fun unregisterPush(context: Context) {}

    /** Null: no MiPush service has registered this device. */
    @JvmStatic
    fun getRegId(context: Context): String? = null

    @JvmStatic
    fun clearNotification(context: Context, notifyId: Int) {}

    @JvmStatic
    fun clearNotification(context: Context) {}
}

// Stand-in for Meizu (Flyme) push's PushManager: no Flyme push service here, so no push id is issued.
package com.meizu.cloud.pushsdk

import android.content.Context

object PushManager {

    @JvmStatic
    fun register(context: Context, appId: String, appKey: String) {}

    @JvmStatic
    fun unRegister(context: Context, appId: String, appKey: String) {}

    /** Null: no Flyme push service has registered this device. */
    @JvmStatic
    fun getPushId(context: Context): String? = null

    @JvmStatic
    fun clearNotification(context: Context, notifyId: Int) {}

    @JvmStatic
    fun clearNotification(context: Context) {}
}

// Stand-in for vivo push's PushClient: push is supported on vivo-brand devices only, and no vivo push service is here to turn it on.
package com.vivo.push

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.vivo.push.util.VivoPushException

class PushClient private constructor(private val context: Context) {

    val isSupport: Boolean
        get() = listOf("vivo", "iqoo").any { Build.BRAND.equals(it, true) || Build.MANUFACTURER.equals(it, true) }

    /** Null: no vivo push service has registered this device. */
    val regId: String?
        get() = null

    /** The app must carry its vivo credentials as meta-data. */
    @Throws(VivoPushException::class)
    fun checkManifest() {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        for (key in listOf(APP_ID, API_KEY)) {
            if (metaData?.containsKey(key) != true) throw VivoPushException("meta-data $key is missing")
        }
    }

    fun initialize() {}

    fun turnOnPush(listener: IPushActionListener) {
        listener.onStateChanged(STATE_UNSUPPORTED)
    }

    fun turnOffPush(listener: IPushActionListener) {
        listener.onStateChanged(STATE_UNSUPPORTED)
    }

    companion object {
        private const val APP_ID = "com.vivo.push.app_id"
        private const val API_KEY = "com.vivo.push.api_key"

        /** The answer when no vivo push service runs on the device. */
        private const val STATE_UNSUPPORTED = 101

        @JvmStatic
        fun getInstance(context: Context) = PushClient(context.applicationContext)
    }
}

/*
 * Huawei push client that fetches an HMS token on a background thread, stores it under REG_ID,
 * reports it to IfPush and then turns push on. Stopping turns push off and deletes the token on
 * another thread. The app ID is read from manifest metadata at construction.
 */
package io.belvinor.android.push.huawei

import android.content.Context
import android.content.pm.PackageManager
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import io.belvinor.android.push.core.BasePushClient
import io.belvinor.android.push.core.IfPush
import io.belvinor.android.push.core.PushLog
import kotlin.concurrent.thread

class HwPushClient(context: Context) : BasePushClient(context) {

    companion object {

        internal const val REG_ID = "reg_id_huawei"

        internal const val VENDOR = "HMS"

        private const val META_APP_ID = "com.huawei.hms.client.appid"
    }

    override fun vendor(): String = VENDOR

    override fun regId(): String? = IfPush.getString(REG_ID)

    /**
     * Reads the com.huawei.hms.client.appid metadata value, trimmed. A missing key falls back to
     * an empty string.
     */
    private val appId = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.getString(META_APP_ID)?.trim() ?: ""

    /**
     * Written by the start thread and read by stop without synchronization.
     */
    private var hasRegistered = false

    override fun start() {
        thread {
            fun HmsInstanceId.start() {
                // getToken blocks, so it runs on the worker thread. A null result skips storing
                // and reporting.
                getToken(appId, "HCM")?.let {
                    PushLog.d("huawei push reg id: $it")
                    IfPush.runOnUiThread {
                        IfPush.putString(REG_ID, it)
                        IfPush.onPushStart(VENDOR, it)
                    }
                }
            }
            try {
                HmsInstanceId.getInstance(context).start()
                // Set even when getToken returned null, as long as it did not throw. If getToken
                // throws, push is never turned on.
                hasRegistered = true
                HmsMessaging.getInstance(context).turnOnPush()
            } catch (e: Throwable) {
                // Catching Throwable keeps any failure inside the thread. runCatching stops a
                // failing logger from escaping.
                runCatching { PushLog.e(e = e) }
            }
        }
    }

    override fun stop() {
        if (!hasRegistered) return
        // Runs on the caller's thread, while token deletion runs on a new thread.
        HmsMessaging.getInstance(context).turnOffPush()
        thread {
            fun HmsInstanceId.stop() {
                deleteToken(appId, "HCM")
            }
            try {
                HmsInstanceId.getInstance(context).stop()
            } catch (e: Throwable) {
                runCatching { PushLog.e(e = e) }
            }
        }
    }

}

package club.zenvotor.yiguan.library.ad.adbright

import android.os.Handler
import android.os.Looper

/**
 * Runs the ad glue's work that needs the main thread (a WebView for the user agent…).
 */
object AdBrightInitializer {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        mainHandler.post(block)
    }
}

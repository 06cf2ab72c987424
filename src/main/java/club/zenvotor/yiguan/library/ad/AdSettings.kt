/*
 * Holds app-wide ad values: a cached display width and height, and a WebView user-agent string
 * that initUserAgent fills once.
 */
package club.zenvotor.yiguan.library.ad

import android.content.Context
import android.webkit.WebView
import club.zenvotor.yiguan.library.ad.adbright.AdBrightInitializer

/**
 * 广告设置
 */
object AdSettings {
    /**
     * 暂存窗口宽
     */
    var displayWidth = 0

    /**
     * 暂存窗口高
     */
    var displayHeight = 0

    /**
     * UA
     */
    var userAgent: String = ""

    /**
     * Only acts while userAgent is empty; the WebView is created and read inside the block passed
     * to AdBrightInitializer.post, not during this call.
     */
    fun initUserAgent(context: Context) {
        if (userAgent.isEmpty()) {
            AdBrightInitializer.post {
                userAgent = WebView(context).settings.userAgentString
            }
        }
    }
}

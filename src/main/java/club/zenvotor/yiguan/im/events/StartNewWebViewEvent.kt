/*
 * Wraps one HybridPayloadStartNewWebView payload as a single object compared by value.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.library.hybrid.HybridPayloadStartNewWebView

data class StartNewWebViewEvent(
    val data: HybridPayloadStartNewWebView
)

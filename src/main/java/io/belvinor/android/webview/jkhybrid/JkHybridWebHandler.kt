package io.belvinor.android.webview.jkhybrid

import android.webkit.WebView
import io.belvinor.android.webview.hybrid.BaseHybridHost
import io.belvinor.android.webview.hybrid.scheme.ui.SchemeUiHost

/**
 * The "JikeHybrid" bridge of a page without a screen to change: UI requests are dropped.
 */
class JkHybridWebHandler(webView: WebView) : BaseHybridHost(webView) {

    override fun getHybridType(): String = JkHybridHandler.HYBRID_TYPE

    override fun getSchemeUi(): SchemeUiHost = NoSchemeUi
}

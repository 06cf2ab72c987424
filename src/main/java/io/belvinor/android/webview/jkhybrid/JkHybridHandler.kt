package io.belvinor.android.webview.jkhybrid

import android.webkit.WebView
import io.belvinor.android.webview.hybrid.BaseHybridHost
import io.belvinor.android.webview.hybrid.scheme.ui.SchemeUiHost

/**
 * The "JikeHybrid" bridge of a page whose screen the handlers may change through [schemeUiHost].
 */
class JkHybridHandler(webView: WebView, private val schemeUiHost: SchemeUiHost?) : BaseHybridHost(webView) {

    override fun getHybridType(): String = HYBRID_TYPE

    override fun getSchemeUi(): SchemeUiHost = schemeUiHost ?: NoSchemeUi

    companion object {
        const val HYBRID_TYPE = "JikeHybrid"
    }
}

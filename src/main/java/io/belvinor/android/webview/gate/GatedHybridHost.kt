/*
 * Wraps a BaseHybridHost so that registering a handler inserts a url gate, while every other call,
 * including JavaScript dispatch, goes straight to the delegate. Because the delegate's handler map
 * then holds GatedJsHandler instances, the url check runs inside the delegate's own dispatch.
 */
package io.belvinor.android.webview.gate

import android.content.Context
import android.webkit.JavascriptInterface
import io.belvinor.android.webview.hybrid.BaseHybridHost
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridDispatcher
import io.belvinor.android.webview.hybrid.method.JsHandler
import io.belvinor.android.webview.hybrid.scheme.ui.SchemeUiHost

/**
 * Forwards everything to [delegate], but wraps each registered handler so that it
 * only runs while [enableCallback] allows the current page url.
 */
class GatedHybridHost(
    private val delegate: BaseHybridHost,
    private val enableCallback: (String) -> Boolean,
) : HybridHost,
    HybridDispatcher {

    @JavascriptInterface
    override fun nativeDispatch(jsonStr: String) {
        delegate.nativeDispatch(jsonStr)
    }

    override fun addHandler(method: String, jsHandler: JsHandler, hybridType: String) {
        // The delegate still applies its hybridType filter. The wrapper's host is the delegate's
        // host, so the gate reads the delegate's page url.
        delegate.addHandler(method, GatedJsHandler(jsHandler, delegate.getHost(), enableCallback), hybridType)
    }

    override fun getContext(): Context = delegate.getContext()

    override fun getHybridType(): String = delegate.getHybridType()

    /**
     * Returns the delegate's host, so handlers built by HybridHandlerFactory hold the delegate
     * rather than this wrapper.
     */
    override fun getHost(): HybridHost = delegate.getHost()

    override fun getSchemeUi(): SchemeUiHost = delegate.getSchemeUi()

    override fun sendAction(action: HybridAction) = delegate.sendAction(action)

    override fun url(): String = delegate.url()
}

/*
 * Routes JSON messages from page JavaScript to JsHandlers keyed by method name, and sends actions
 * back by evaluating a call to window.<hybridType>.webDispatch. Handlers are attached when
 * registered and all detached when the WebView detaches. The hybrid type set by a subclass decides
 * which registrations are kept.
 */
package io.belvinor.android.webview.hybrid

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import io.belvinor.android.sdk.ktx.view.doOnDetach
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridDispatcher
import io.belvinor.android.webview.hybrid.method.JsHandler

abstract class BaseHybridHost(private val webView: WebView) : HybridHost, HybridDispatcher {
    companion object {
        private const val TAG = "IfWeb"
    }

    /**
     * Registering the same method again replaces the earlier handler without calling its onDetach.
     */
    private val jsHandlerMap = HashMap<String, JsHandler>()

    init {
        webView.doOnDetach { _ ->
            jsHandlerMap.values.forEach { it.onDetach() }
        }
    }

    @JavascriptInterface
    override fun nativeDispatch(jsonStr: String) {
        // JavascriptInterface calls arrive off the main thread, so handling is posted to the
        // WebView's thread.
        webView.post {
            handleMessage(jsonStr, this)
        }
    }

    private fun handleMessage(
        jsonStr: String,
        host: BaseHybridHost,
    ) {
        Log.i(TAG, jsonStr)
        // A message whose JSON cannot be parsed, or whose type has no registered handler, is
        // dropped silently.
        val msg = runCatching {
            hybridGson().fromJson(jsonStr, HybridAction::class.java)
        }.getOrNull() ?: return
        host.jsHandlerMap[msg.type]?.handleAction(msg)
    }

    override fun addHandler(method: String, jsHandler: JsHandler, hybridType: String) {
        // The default getHybridType returns an empty string, so only a subclass whose type equals
        // the caller's, such as "JikeHybrid", keeps these handlers.
        if (hybridType == getHybridType()) {
            jsHandlerMap[method] = jsHandler
            jsHandler.onAttach()
        }
    }

    override fun getContext(): Context = webView.context

    override fun url(): String {
        return webView.url ?: ""
    }

    override fun sendAction(action: HybridAction) {
        // For the type "JikeHybrid" this yields window.JikeHybrid.webDispatch &&
        // window.JikeHybrid.webDispatch({...}), which does nothing if the page has not defined
        // webDispatch.
        val webDispatchStr = "window.${getHybridType()}.webDispatch && " +
            "window.${getHybridType()}.webDispatch(%s)"

        val json = hybridGson().toJson(action)
        val jsString = String.format(webDispatchStr, json)
        Log.i(TAG, jsString)
        evaluateJs(jsString)
    }

    private fun evaluateJs(jsString: String) {
        runCatching {
            webView.evaluateJavascript("javascript:$jsString") { logResult(it) }
        }
    }

    private fun logResult(it: String?) {
        Log.i(TAG, it)
    }

    override fun getHost(): HybridHost {
        return this
    }

    override fun getHybridType(): String {
        return ""
    }
}

package io.belvinor.android.webview.hybrid.method

/**
 * The native side of the JS bridge: the object added to the WebView, which dispatches the page's
 * messages to the handlers registered for their type.
 */
interface HybridDispatcher {

    fun nativeDispatch(jsonStr: String)

    /**
     * Taken only by a host whose own type is [hybridType].
     */
    fun addHandler(method: String, jsHandler: JsHandler, hybridType: String)

    fun getHybridType(): String

    fun getHost(): HybridHost
}

package io.belvinor.android.webview.hybrid.method

/**
 * Handles the bridge messages of one type for [host].
 */
abstract class JsHandler(val host: HybridHost) {

    /**
     * Called when the handler is added to a host.
     */
    open fun onAttach() {}

    /**
     * Called when the host's WebView leaves the window.
     */
    open fun onDetach() {}

    abstract fun handleAction(action: HybridAction)
}

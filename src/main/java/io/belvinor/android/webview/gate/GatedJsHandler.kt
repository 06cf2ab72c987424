/*
 * Wraps a JsHandler so that lifecycle calls always pass through, while each action runs only if
 * enableCallback accepts the host's url at that moment.
 */
package io.belvinor.android.webview.gate

import android.util.Log
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.JsHandler

class GatedJsHandler(private val delegate: JsHandler, host: HybridHost, private val enableCallback: (String) -> Boolean) :
    JsHandler(host) {
    override fun onAttach() {
        delegate.onAttach()
    }

    override fun onDetach() {
        delegate.onDetach()
    }

    override fun handleAction(action: HybridAction) {
        // The url is read on every action, so navigating to a disallowed page blocks actions
        // without re-registering handlers.
        if (enableCallback(host.url())) {
            delegate.handleAction(action)
        } else {
            Log.i("IfWeb", "Disable handle this action: [${action.type}] because  ${host.url()} is not allowed to enable Hybrid")
        }
    }
}

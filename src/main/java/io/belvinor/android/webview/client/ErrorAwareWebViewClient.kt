package io.belvinor.android.webview.client

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Logs the load errors of the main frame; errors of sub-resources are left out.
 */
open class ErrorAwareWebViewClient : WebViewClient() {

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            Log.w("IfWeb", "load ${request.url} failed: ${error.errorCode} ${error.description}")
        }
        super.onReceivedError(view, request, error)
    }
}

/*
 * Forwards four WebViewClient callbacks to a wrapped client and passes every argument through
 * unchanged. For navigation it returns the delegate's decision. Any callback not overridden here
 * keeps WebViewClient's own behaviour and never reaches the delegate.
 */
package io.belvinor.android.webview.client

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Hands navigation, page start and finish, and load errors to [delegate].
 */
class DelegatingWebViewClient(private val delegate: WebViewClient) : WebViewClient() {

    /**
     * The delegate's answer alone decides whether WebView loads the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        delegate.shouldOverrideUrlLoading(view, request)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        delegate.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        delegate.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        delegate.onReceivedError(view, request, error)
    }
}

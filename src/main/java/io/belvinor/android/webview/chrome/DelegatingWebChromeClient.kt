/*
 * Wraps another WebChromeClient and forwards four callbacks to it: progress, title, file chooser
 * and permission requests. Every other callback gets WebChromeClient's default behaviour, not the
 * delegate's.
 */
package io.belvinor.android.webview.chrome

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Hands the page's progress, title, file-chooser and permission requests to [delegate].
 */
class DelegatingWebChromeClient(private val delegate: WebChromeClient) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        delegate.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        delegate.onReceivedTitle(view, title)
    }

    /**
     * The delegate's return value goes straight to the WebView; true means the delegate has taken
     * on calling filePathCallback.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean = delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    /**
     * Only the delegate grants or denies the request here; the base class's default handling is
     * not used.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        delegate.onPermissionRequest(request)
    }
}

/*
 * Applies one fixed set of WebView settings and attaches clients, returning itself from each call
 * so the steps can be chained. Subclasses change only the cache path and the user agent, through
 * the two open hooks. configure must run before getAppCachePath, because that hook reads a context
 * that configure stores.
 */
package io.belvinor.android.webview.config

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewConfig : WebSettingsConfigurer<WebSettings>, WebViewBinder {

    private lateinit var context: Context
    private lateinit var settings: WebSettings

    open fun configure(webView: WebView): WebSettingsConfigurer<WebSettings> {
        // Both fields are set before the apply block because getAppCachePath, which is called
        // inside it, reads context.
        settings = webView.settings
        context = webView.context

        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            @Suppress("DEPRECATION")
            databaseEnabled = true
            @Suppress("DEPRECATION")
            setAppCacheEnabled(true)
            setUseWideViewPort(true)
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            displayZoomControls = false
            loadWithOverviewMode = true
            setGeolocationEnabled(true)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            @Suppress("DEPRECATION")
            setAppCachePath(getAppCachePath())
            // When getUserAgent keeps its default of null, the WebView falls back to its built-in
            // user agent string.
            userAgentString = this@BaseWebViewConfig.getUserAgent()
            savePassword = false
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mediaPlaybackRequiresUserGesture = false

            // Drops any JavaScript interfaces registered on this WebView under these three names;
            // a name that is not registered is simply skipped.
            webView.run {
                removeJavascriptInterface("searchBoxJavaBridge_")
                removeJavascriptInterface("accessibility")
                removeJavascriptInterface("accessibilityTraversal")
            }
        }
        return this
    }

    protected open fun getAppCachePath(): String = context.cacheDir.path

    fun setChromeClient(webView: WebView, webChromeClient: WebChromeClient): WebViewBinder {
        webView.webChromeClient = webChromeClient
        return this
    }

    fun setWebViewClient(webView: WebView, webViewClient: WebViewClient): WebViewBinder {
        webView.webViewClient = webViewClient
        return this
    }

    protected open fun getUserAgent(): String? = null
}

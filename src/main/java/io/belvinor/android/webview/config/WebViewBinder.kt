package io.belvinor.android.webview.config

/**
 * What [BaseWebViewConfig] returns once it has bound a client to the WebView.
 */
interface WebViewBinder

package io.belvinor.android.webview.config

/**
 * The settings of [BaseWebViewConfig] as they are.
 */
class DefaultWebViewBinder : BaseWebViewConfig()

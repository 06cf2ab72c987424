package io.belvinor.android.webview.config

/**
 * What [BaseWebViewConfig.configure] returns once the [T] settings are applied.
 */
interface WebSettingsConfigurer<T>

/*
 * Wraps a caller-supplied WebView and manages its setup, hybrid bridges and lifecycle. The Builder
 * collects the WebView, optional clients, a scheme UI host and a URL predicate, and build() passes
 * them to IfWeb. Its init configures the view, installs delegating chrome and web clients, and
 * observes the activity if it is a LifecycleOwner. Each loadUrl first rebuilds and registers the
 * gated JavaScript bridges through the Builder, then loads the page and reports the load to
 * Sensors analytics. Lifecycle callbacks then resume, pause and finally destroy the WebView.
 */
package io.belvinor.android.webview

import android.app.Activity
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.belvinor.android.webview.chrome.DelegatingWebChromeClient
import io.belvinor.android.webview.chrome.FileChooserWebChromeClient
import io.belvinor.android.webview.client.DelegatingWebViewClient
import io.belvinor.android.webview.client.ErrorAwareWebViewClient
import io.belvinor.android.webview.config.BaseWebViewConfig
import io.belvinor.android.webview.config.DefaultWebViewBinder
import io.belvinor.android.webview.gate.GatedHybridHost
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.method.HybridHost
import io.belvinor.android.webview.hybrid.method.HybridDispatcher
import io.belvinor.android.webview.hybrid.scheme.ui.SchemeUiController
import io.belvinor.android.webview.hybrid.scheme.ui.SchemeUiHost
import io.belvinor.android.webview.jkhybrid.JkHybridHandler
import io.belvinor.android.webview.jkhybrid.JkHybridRegistry
import io.belvinor.android.webview.jkhybrid.JkHybridWebHandler

class IfWeb private constructor(private val builder: Builder) : LifecycleObserver {
    private var activity: Activity = builder.activity
    /**
     * Falls back to DefaultWebViewBinder when the builder holds no config.
     */
    private var webViewManager: BaseWebViewConfig = builder.webViewManager ?: DefaultWebViewBinder()
    private var schemeUiHost: SchemeUiController? = null

    val webView: WebView
        get() = builder.webView

    /**
     * Read from the builder on each access, so it is null until registerHybridHandlers has run,
     * which first happens on loadUrl.
     */
    private val hybridHost: HybridHost?
        get() = if (builder.hybridHandler != null) builder.hybridHandler as HybridHost else null

    /**
     * Reads webView, so the Builder's lateinit webView must be set before build(), otherwise
     * UninitializedPropertyAccessException is thrown here.
     */
    init {
        webViewManager.configure(webView)
        webViewManager.setChromeClient(webView, createChromeClient(builder))
        webViewManager.setWebViewClient(webView, createWebViewClient(builder))
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)

        builder.schemeUiHost?.let {
            schemeUiHost = SchemeUiController(it)
        }
    }

    /**
     * Does nothing before the first loadUrl, because no handler is registered yet.
     */
    fun dispatchAction(action: HybridAction) {
        hybridHost?.sendAction(action)
    }

    fun loadUrl(url: String, headers: Map<String, String> = mutableMapOf()) {
        // Bridges are registered before loading so the page being loaded can see them.
        onUrlChanged(url)

        val webView = webView
        webView.loadUrl(url, headers)

        // Reports the same url and headers that were passed to the WebView.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers)
    }

    private fun onUrlChanged(url: String) {
        // Creates new gated handlers on every URL change rather than reusing earlier ones.
        builder.registerHybridHandlers()
        schemeUiHost?.onUrlChanged(url)
    }

    private fun createChromeClient(builder: Builder): WebChromeClient {
        return DelegatingWebChromeClient(
            builder.webChromeClient ?: FileChooserWebChromeClient()
        )
    }

    private fun createWebViewClient(builder: Builder): WebViewClient {
        return DelegatingWebViewClient(builder.webViewClient ?: ErrorAwareWebViewClient())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("UNUSED")
    fun onResume() {
        // Unlike onPause, this also resumes the WebView's timers.
        webView.onResume()
        webView.resumeTimers()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Suppress("UNUSED")
    fun onPause() {
        webView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("UNUSED")
    fun onDestroy() {
        // Exceptions from teardown, for example destroying an already destroyed view, are
        // swallowed.
        runCatching {
            webView.removeAllViews()
            webView.destroy()
        }
    }

    class Builder(
        val activity: Activity,
    ) {
        lateinit var webView: WebView

        var webViewManager: BaseWebViewConfig? = null
            private set

        var webViewClient: WebViewClient? = null
            private set

        var webChromeClient: WebChromeClient? = null
            private set

        var schemeUiHost: SchemeUiHost? = null
            private set

        /**
         * The default rejects every URL, so the gated bridges stay closed until a predicate is
         * supplied.
         */
        var supportHybrid: (String) -> Boolean = { false }
            private set

        var hybridHandler: HybridDispatcher? = null
            private set

        private var hybridHandlerAlt: HybridDispatcher? = null

        fun webView(webView: WebView) = apply {
            this.webView = webView
        }

        fun webChromeClient(webChromeClient: FileChooserWebChromeClient) = apply {
            this.webChromeClient = webChromeClient
        }

        fun schemeUiHost(host: SchemeUiHost) = apply {
            this.schemeUiHost = host
        }

        fun supportHybrid(supportHybrid: (url: String) -> Boolean) = apply {
            this.supportHybrid = supportHybrid
        }

        /**
         * Exposes the dispatcher to page JavaScript under the name returned by getHybridType().
         */
        private fun registerJsInterface(host: HybridDispatcher) = apply {
            webView.addJavascriptInterface(host, host.getHybridType())
        }

        fun registerHybridHandlers() = apply {
            // The lambda calls the supportHybrid property each time the gate is checked, so a
            // predicate set later still takes effect.
            val jsInterfaceAlt = GatedHybridHost(JkHybridWebHandler(webView)) {
                supportHybrid(it)
            }
            val jsInterface = GatedHybridHost(JkHybridHandler(webView, schemeUiHost)) {
                supportHybrid(it)
            }
            registerJsInterface(jsInterfaceAlt)
            registerJsInterface(jsInterface)

            // Also register with HybridHandlerFactory, looked up reflectively
            runCatching {
                JkHybridRegistry.registry.register(jsInterface)
                Class.forName("io.belvinor.android.webview.hybrid.HybridHandlerFactory")
                    .getMethod("register", HybridDispatcher::class.java)
                    .apply {
                        arrayOf(jsInterfaceAlt, jsInterface).forEach {
                            // Passing null as the receiver means register must be static,
                            // otherwise invoke throws and the error is logged.
                            invoke(null, it)
                        }
                    }
            }.exceptionOrNull()?.also {
                Log.e("IfWeb", "registerHybridHandlers error", it)
            }

            // Assigned even when the registration above failed.
            hybridHandler = jsInterface
            hybridHandlerAlt = jsInterfaceAlt
        }

        fun build() = IfWeb(this)
    }

    companion object {
        /**
         * requireActivity throws IllegalStateException if the fragment is not attached to an
         * activity.
         */
        fun fromFragment(fragment: Fragment) = Builder(fragment.requireActivity())

        fun fromActivity(activity: Activity) = Builder(activity)
    }
}

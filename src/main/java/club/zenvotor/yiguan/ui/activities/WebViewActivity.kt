/*
 * Hosts one web page, whose URL, title and style come from intent extras, in an IfWeb wrapper
 * around the layout's WebView. It also acts as SchemeUiHost, so the page can change the title bar,
 * block back navigation, show toasts and close the screen. EventBus events are received on the
 * main thread only between onStart and onStop, and they can restyle the bar, open deep links or
 * start another instance. Back presses flow through handleBack. The nested chrome client grants
 * page permission requests only to the origin of the loaded URL and sends capture file choosers to
 * a camera activity.
 */
package club.zenvotor.yiguan.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.findNavController
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.events.ProcessSchemeEvent
import club.zenvotor.yiguan.im.events.StartNewWebViewEvent
import club.zenvotor.yiguan.im.events.UpdateWebViewUIConfigEvent
import club.zenvotor.yiguan.library.util.ResourceCompat
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.utils.DeepLinker
import club.zenvotor.yiguan.utils.ImmersiveHelper
import club.zenvotor.yiguan.utils.getLogger
import club.zenvotor.yiguan.utils.observeNavigationBarHeight
import club.zenvotor.yiguan.utils.resolveAttributeData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.belvinor.android.immersive.ImmersiveBar
import io.belvinor.android.sdk.ktx.app.enterFullScreen
import io.belvinor.android.webview.IfWeb
import io.belvinor.android.webview.chrome.FileChooserWebChromeClient
import io.belvinor.android.webview.hybrid.method.HybridAction
import io.belvinor.android.webview.hybrid.scheme.ui.SchemeUiHost
import kotlinx.android.synthetic.main.activity_webview.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebViewActivity : PureBaseActivity(), SchemeUiHost {
    private var titleView: TextView? = null
    private var disablePanBack = false
    private var ifWeb: IfWeb? = null


    /**
     * These extras are read lazily on first use and are null if the activity was started without
     * them.
     */
    private val loadUrl: String? by lazy {
        intent.getStringExtra(EXTRA_URL)
    }
    private val titleContent: String? by lazy {
        intent.getStringExtra(EXTRA_TITLE)
    }

    private val blueStyle: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_BLUE_STYLE, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before findViewById and before applyBlueStyle touches the
        // synthetic views.
        setContentView(R.layout.activity_webview)
        titleView = findViewById(R.id.title)
        titleView?.text = titleContent
        applyBlueStyle(blueStyle)
        navbarBack.setOnClickListener {
            handleBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ImmersiveBar.setStatusBarColor(this, Color.WHITE)
        ImmersiveBar.setLightStatusBar(this, true)
        initWebView()
    }


    private fun initWebView() {
        // The chrome client gets the parsed start URL as its trusted origin. Without a URL extra
        // that origin is null, so every permission request is denied.
        ifWeb = (IfWeb.Builder(this))
            .webView(webView) // init WebView
            .schemeUiHost(this)
            .supportHybrid { true }
            .registerHybridHandlers()
            .webChromeClient(WebViewChromeClient(loadUrl?.let { Uri.parse(it) })) // configure webviewChromeClient
            .build()
        // Without a URL extra the WebView is left empty.
        loadUrl?.also {
            ifWeb?.loadUrl(it)
        }
        if (AppConfig.debug()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // The bottom padding tracks the navigation bar height, and negative heights are clamped.
        // For example, 48 gives a padding of 48, while -5 gives 0.
        observeNavigationBarHeight(webView) { navigationHeightL: Int ->
            layContainer.setPadding(
                layContainer.paddingLeft,
                layContainer.paddingTop,
                layContainer.paddingRight,
                if (navigationHeightL > 0) navigationHeightL else 0
            )
        }
    }

    override fun setDisablePanBack(disablePanBack: Boolean) {
        getLogger().i("setDisablePanBack $disablePanBack")
        this.disablePanBack = disablePanBack
    }

    override fun setTitleBarVisible(visible: Int) {
        // The page passes 0 for visible, matching View.VISIBLE. Any other number, such as 8, hides
        // the bar, enters full screen and stops fitting system windows.
        val visible = visible == 0
        layTitle.visibility = if (visible) {
            View.VISIBLE
        } else View.GONE
        if (visible) {
            ImmersiveBar.setStatusBarColor(this, Color.WHITE)
            ImmersiveBar.setLightStatusBar(this, true)
        } else {
            enterFullScreen()
            ImmersiveBar.setLightStatusBar(this, false)
            ImmersiveBar.setFitsSystemWindows(this, false)
        }
    }

    override fun showToast(message: String, duration: Int) {
        ToastUtils.show(message)
    }

    override fun closePage() {
        this.finish()
    }

    /**
     * Blue style gives a blue bar, a white title and a white back tint with the underline hidden.
     * Otherwise the bar is white, the title takes the theme's title colour and the back icon is
     * tinted blue.
     */
    private fun applyBlueStyle(blueStyle: Boolean) {
        underline.visibility = if (blueStyle) {
            View.GONE
        } else View.VISIBLE

        layTitle.setBackgroundColor(resources.getColor(if (blueStyle) R.color.blue_active else R.color.white))
        titleView?.setTextColor(if (blueStyle) resources.getColor(R.color.white) else resolveAttributeData(R.attr.globalTitleTextColor))
        navbarBack.imageTintList = ResourceCompat.getColorStateList(
            if (blueStyle) R.color.white else R.color.blue_active)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeProcessSchemeEvent(event: ProcessSchemeEvent) {
        // Events without a URL are ignored.
        event.data.url?.also {
            DeepLinker.openDeepLink(this, it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeUpdateWebViewUIStyleEvent(event: UpdateWebViewUIConfigEvent) {
        // A null field leaves the current style, title or pan-back flag unchanged. The right
        // title, however, is reset on every event: when displayRightTitle is null or false, it is
        // hidden.
        event.uiConfig.isBlueStyle?.let {
            applyBlueStyle(it)
        }

        tvRight.visibility = if (event.uiConfig.displayRightTitle == true) {
            View.VISIBLE
        } else View.GONE
        tvRight.text = event.uiConfig.rightTitle
        // Unregistering before launch stops this instance from handling further bus events while
        // the new page starts. onStart registers it again when it returns to the foreground.
        tvRight.setOnClickListener {
            EventBus.getDefault().unregister(this)
            launch(this, event.uiConfig.rightTitleAccessUrl ?: "")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        event.uiConfig.title?.let {
            titleView?.text = it
        }
        event.uiConfig.disablePanBack?.let {
            disablePanBack = it
        }
    }

    /**
     * This opens the URL in a new WebViewActivity, not in the current WebView.
     */
    fun openUrl(url: String) {
        launch(this, url)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeStartNewWebViewEvent(event: StartNewWebViewEvent) {
        // Nothing happens for events without a URL. Otherwise this instance unregisters, just as
        // the right-title click does, before starting the new page.
        event.data.url?.also {
            EventBus.getDefault().unregister(this)
            launch(this, it)
        }
    }

    /**
     * Registering here and unregistering in onStop means events posted while the screen is stopped
     * never reach it.
     */
    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        // When the nav host is showing any destination other than the placeholder, a fragment is
        // on top. In that case immersive mode is restored and the default handling pops it. Only
        // at the placeholder does the back press reach the web page.
        if (findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.indexPlaceHolderFragment) {
            ImmersiveHelper.applyImmersiveMode(this, true, false, true, false)
            super.onBackPressed()
            return
        }
        handleBack()
    }

    private fun handleBack() {
        getLogger().i("setDisablePanBack canGo:${webView.canGoBack()} handleBack $disablePanBack")
        // When pan-back is disabled, the page decides what back means. Otherwise the WebView
        // history is walked first, and the screen closes once the history is empty.
        if (disablePanBack) {
            sendHybridAction("back_pressed")
        } else {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    private fun sendHybridAction(action: String) {
        // The action is sent by name with two empty string arguments.
        ifWeb?.dispatchAction(HybridAction.create(action, "", ""))
    }


    override fun needsLogin(): Boolean = false

    class WebViewChromeClient(private val trustedOrigin: Uri? = null) : FileChooserWebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // Choosers with capture enabled go to WebCameraCallbackActivity along with the
            // callback. Returning true tells the WebView that the callback will be answered there.
            return if (fileChooserParams.isCaptureEnabled) {
                WebCameraCallbackActivity.launch(webView.context, filePathCallback)
                true
            } else {
                super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            // Below API 21 the request is neither granted nor denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val origin = request.origin
                // Scheme, host and port must all match, with scheme and host compared
                // case-insensitively. Uri reports -1 for a missing port, so a page loaded over
                // https with no explicit port does not match a request whose origin lists port
                // 443, and that request is denied.
                if (trustedOrigin != null &&
                    origin.scheme.equals(trustedOrigin.scheme, ignoreCase = true) &&
                    origin.host.equals(trustedOrigin.host, ignoreCase = true) &&
                    origin.port == trustedOrigin.port
                ) {
                    // Every resource the page asked for is granted, with no per-resource
                    // filtering.
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_IS_BLUE_STYLE = "extra_is_blue_style"
        private const val EXTRA_TITLE = "extra_title"

        /**
         * All three extras are always written, so the lazy fields see an empty title and non-blue
         * style unless the caller passes others.
         */
        fun launch(
            context: Context,
            url: String,
            title: String = "",
            useBlueStyle: Boolean = false
        ) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java).apply {
                    putExtra(EXTRA_URL, url)
                    putExtra(EXTRA_IS_BLUE_STYLE, useBlueStyle)
                    putExtra(EXTRA_TITLE, title)
                })
        }
    }
}

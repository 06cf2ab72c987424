package club.zenvotor.yiguan.ui.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.im.events.ProcessSchemeEvent
import club.zenvotor.yiguan.im.events.StartNewWebViewEvent
import club.zenvotor.yiguan.im.events.UpdateWebViewUIConfigEvent
import club.zenvotor.yiguan.ui.NavigationClickAgainEvent
import club.zenvotor.yiguan.ui.SubscribeEvent
import club.zenvotor.yiguan.ui.activities.WebViewActivity
import club.zenvotor.yiguan.utils.DeepLinker
import io.belvinor.android.webview.IfWeb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A web page (its "url" argument) among the home's screens, on the same bridge as WebViewActivity:
 * a link of the page goes through DeepLinker, a new page opens in WebViewActivity. Nothing in the
 * tree opens it yet.
 */
class IndexWebFragment : GBaseFragment() {

    private val webView get() = view as? WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = IfWeb.fromFragment(this).webView(view as WebView).supportHybrid { true }.registerHybridHandlers().build()
        arguments?.getString("url")?.let { web.loadUrl(it) }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeProcessSchemeEvent(event: ProcessSchemeEvent) {
        event.data.url?.let { DeepLinker.openDeepLinkFromFragment(this, it) }
    }

    /** The page names its title. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeUpdateWebViewUIStyleEvent(event: UpdateWebViewUIConfigEvent) {
        event.uiConfig.title?.let { activity?.title = it }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeStartNewWebViewEvent(event: StartNewWebViewEvent) {
        event.data.url?.let { WebViewActivity.launch(requireContext(), it) }
    }

    /** Back: the page goes back while it can, then the screen closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: SubscribeEvent) {
        val web = webView ?: return
        if (web.canGoBack()) web.goBack() else findNavController().popBackStack()
    }

    /** Tapped again: the page loads again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOnNavigationClickAgain(event: NavigationClickAgainEvent) {
        webView?.reload()
    }
}

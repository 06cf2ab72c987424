package club.zenvotor.yiguan.library.hybrid

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.im.events.ProcessSchemeEvent
import io.belvinor.android.webview.IfWeb
import io.belvinor.android.webview.hybrid.method.HybridDispatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Records each posted scheme event's URL, in delivery order.
 */
class SchemeEvents {
    val urls = mutableListOf<String?>()

    @Subscribe
    fun on(event: ProcessSchemeEvent) {
        urls += event.data.url
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HybridBridgeTest {
    private val events = SchemeEvents()

    /**
     * openPage registers the collector each test, so it is unregistered afterwards, or it would
     * keep receiving events.
     */
    @After
    fun tearDown() = EventBus.getDefault().unregister(events)

    /** Opens [url] in a web view whose bridge serves pages of page.example only; returns the bridge. */
    private fun openPage(url: String): Pair<WebView, HybridDispatcher> {
        AppConfig.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity).also { activity.setContentView(it) }
        IfWeb.fromActivity(activity).webView(webView).supportHybrid { it.startsWith("https://page.example/") }
            .build().loadUrl(url)
        EventBus.getDefault().register(events)
        return webView to shadowOf(webView).getJavascriptInterface("JikeHybrid") as HybridDispatcher
    }

    @Test
    fun aPageOpensADeepLinkAndReadsTheRequestHeaders() {
        val (webView, bridge) = openPage("https://page.example/help")
        // Set after the page loads; the reply below shows the token as it is when request_headers
        // is asked.
        AppConfig.setToken("token-1")
        // An empty callbackId asks for no reply.
        bridge.nativeDispatch("""{"type":"process_scheme","payload":{"url":"yiguan://toast?text=hi"},"callbackId":""}""")
        bridge.nativeDispatch("""{"type":"request_headers","payload":null,"callbackId":"7"}""")
        // Dispatched calls complete on the main looper, so it is run before checking.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("yiguan://toast?text=hi"), events.urls)
        val answer = shadowOf(webView).lastEvaluatedJavascript
        // The reply must echo callbackId "7" and carry the token under the YGT header.
        assertTrue(answer, answer.contains("\"callbackId\":\"7\"") && answer.contains("\"YGT\":\"token-1\""))
    }

    @Test
    fun aPageOutsideTheAllowedOnesCannotCallTheApp() {
        val (_, bridge) = openPage("https://other.example/")
        bridge.nativeDispatch("""{"type":"process_scheme","payload":{"url":"yiguan://toast?text=hi"},"callbackId":""}""")
        shadowOf(Looper.getMainLooper()).idle()

        // A page outside the predicate posts no event.
        assertEquals(emptyList<String>(), events.urls)
    }
}

package club.zenvotor.yiguan.ui.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.extraFeed
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.waitUntil
import club.zenvotor.yiguan.ui.waitUntilShown
import io.belvinor.android.webview.hybrid.method.HybridDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A web page's app link, handed on by its bridge, opens its screen over the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewActivityTest {
    @Test
    fun aPagesDiaryLinkOpensThatDiaryOverThePage() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        signIn("13800002301")
        val diary = Injection.provideAPIService()
            .addDiary(false, null, null, "lanterns by the river", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()

        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.launch(opener as Context, "https://page.example/event")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        // The bridge is the JavaScript interface the activity registers on its WebView, fetched by
        // its registered name.
        val bridge = shadowOf(web.findViewById<WebView>(R.id.webView)).getJavascriptInterface("JikeHybrid") as HybridDispatcher
        // The callbackId is empty, so the test waits for no answer to the page.
        bridge.nativeDispatch("""{"type":"process_scheme","payload":{"url":"yiguan://diary/detail?id=${diary.id}"},"callbackId":""}""")

        val root = web.window.decorView
        waitUntilShown(root, "lanterns by the river")
        // The detail opens in this activity's nav host, over the page, not in a new activity.
        assertEquals(R.id.diaryDetailFragment, web.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun aPagesCureLinkEndsThePoisoningWithOneCure() {
        val server = StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        signIn("13800002303")
        val me = server.userIdOf(AppConfig.getToken()!!)!!
        // One cure in store and a silence running an hour past now (3600_000 ms), so using the
        // cure has something to end.
        server.extraFeed.cure[me] = 1
        server.extraFeed.silencedUntil[me] = System.currentTimeMillis() + 3600_000

        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.launch(opener as Context, "https://page.example/props")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(opener).nextStartedActivity).setup()
        val web = page.get()
        val bridge = shadowOf(web.findViewById<WebView>(R.id.webView)).getJavascriptInterface("JikeHybrid") as HybridDispatcher
        bridge.nativeDispatch("""{"type":"process_scheme","payload":{"url":"yiguan://prop/cure"},"callbackId":""}""")
        // The idle lets the confirm dialog come up before its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitUntil("the cure used") { ShadowToast.getTextOfLatestToast() == web.getString(R.string.prop_cure_done) }
        assertFalse(server.extraFeed.silenced(me))
        // The one cure is spent: 1 becomes 0.
        assertEquals(0, server.extraFeed.cure[me])
        // The activity is taken through pause, stop and destroy before the next test runs.
        page.pause().stop().destroy()
    }
}

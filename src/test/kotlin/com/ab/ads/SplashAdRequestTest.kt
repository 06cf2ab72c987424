/*
 * Robolectric tests of the ad SDK's networking. The first builds a splash request for two platform
 * slots, loads it through AdImpl's requester and waits for either callback, expecting the no-ad
 * error with process info attached. The second sends one request with a retry count of 10 to a
 * closed local port. It checks that the callback's onError is counted only once, even after time
 * is allowed for further attempts.
 */
package com.ab.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import com.ab.ads.abadimpl.AdImpl
import com.ab.ads.abadinterface.InterstitialAd
import com.ab.ads.abadinterface.callback.SplashAdResultCallback
import com.ab.ads.abadinterface.entity.AdRequestInfo
import com.ab.ads.abadinterface.enums.AdPlatform
import com.ab.ads.entity.AdExtraVo
import com.ab.ads.network.Callback
import com.ab.ads.network.HttpRequest
import com.adbright.commonlib.utils.ContextUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashAdRequestTest {

    @Test
    fun splashRequestWithoutAnyFillEndsInTheNoAdCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContextUtil.init(activity) // what the SDK start does first
        val info = AdRequestInfo.builder()
            .setContext(activity)
            .setContainer(FrameLayout(activity))
            .setPlacementId("splash-placement")
            .setPlatformPlacementIds(mapOf(AdPlatform.kGDTPlatform to "gdt-slot", AdPlatform.kTTPlatform to "tt-slot"))
            .setTimeout(5000)
            .build()
        // The callbacks write these locals, and the wait loop below reads them; whichever result
        // arrives first ends that loop.
        var ad: InterstitialAd? = null
        var code: Int? = null
        var extra: AdExtraVo? = null

        AdImpl().createRequester(activity).loadAd(info, object : SplashAdResultCallback {
            override fun onSuccess(item: InterstitialAd?, vo: AdExtraVo?) {
                ad = item
            }

            override fun onError(c: Int, msg: String?, vo: AdExtraVo?) {
                code = c
                extra = vo
            }
        })
        // the SDK's own server is out of reach (its address is hidden) and no platform has an ad
        val deadline = System.currentTimeMillis() + 10_000
        // The main looper is idled on each turn so callbacks posted to it run; the loop ends on a
        // result or after ten seconds, and the assertions then decide.
        while (code == null && ad == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNull(ad)
        assertEquals(AdErrorCode.CODE_NO_AD, code)
        assertNotNull(extra?.adProcessInfo)
    }

    @Test
    fun aFailedReportIsAnsweredOnceAndNotSentAgainAndAgain() {
        // Port 0 makes the system choose a free port, and use closes the socket at once, so
        // connections to it are refused.
        val port = ServerSocket(0).use { it.localPort } // nothing listens there
        val errors = AtomicInteger()
        val callback = object : Callback {
            override fun onSuccess(requestCode: Int, payload: Any?, content: String?, isSaveFile: Boolean) {}
            override fun onError(requestCode: Int, payload: Any?, errorCode: Int, e: Exception?) {
                errors.incrementAndGet()
            }
        }
        // what the SDK's reports send: a request with a retry count
        HttpRequest.send(106, HttpRequest.POST_METHOD, 1000, false, "", "", "http://127.0.0.1:$port/", null, HashMap(),
            callback, null, com.ab.ads.entity.HttpRequest().apply { setRetryCount(10) })
        val deadline = System.currentTimeMillis() + 10_000
        while (errors.get() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // After the first error, the looper's clock is moved on ten seconds and real time is given
        // a second, so any delayed resend would run and report again before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, errors.get())
    }
}

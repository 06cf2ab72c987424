package io.belvinor.android.sdk.watcher.http

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.GApplicationTest
import club.zenvotor.yiguan.data.net.ApiClient
import club.zenvotor.yiguan.plugin.StoreTesting
import io.belvinor.android.sdk.watcher.core.notification.DebugFragmentActivity
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase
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

/** A beta user's start installs the debug watcher, and the app's API calls show in its capture list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GApplicationTest.BetaUserApplication::class)
class HttpCaptureInterceptorTest {

    /**
     * The beta user is cleared after the test so it does not carry over to later tests.
     */
    @After
    fun forgetTheUser() = AppConfig.saveUser(null)

    /**
     * Collects the text of every TextView under this view, depth first, in child order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aBetaUsersApiCallShowsInTheCaptureListWithItsNotification() {
        StoreTesting.server
        val app = RuntimeEnvironment.getApplication()
        // The app builds its client on its first call after the start: a new one, as this start's user gets it.
        val api = ApiClient::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apiService
        val dao = FloatHttpDatabase.instance.captureDao
        dao.clear()

        api.sendVerifyCode("13800002302", "1").blockingFirst()
        var captures = emptyList<HttpCapture>()
        // The subscription is read once the main looper is idled, then disposed, so captures holds
        // what the DAO emitted by then.
        val subscription = dao.getCaptures().subscribe { captures = it }
        shadowOf(Looper.getMainLooper()).idle()
        subscription.dispose()

        val capture = captures.single()
        assertEquals("POST", capture.method)
        assertEquals("/user/sendVCode/V2", capture.path)
        // The request as the app sent it, with its headers and common fields.
        assertTrue(capture.listRequestHeaders().any { it.name == "YGT" })
        assertTrue(capture.requestBody, capture.requestBody.startsWith("phone=13800002302&type=1&"))
        assertEquals(200, capture.statusCode)
        assertTrue(capture.responseBody, capture.responseBody.contains("\"code\""))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(233000)
        assertEquals("网络 (1)", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("200 POST /user/sendVCode/V2", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Its notification opens the capture list.
        val list = Robolectric.buildActivity(DebugFragmentActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying the window out at 1080 by 1920 gives the list its rows before their
        // texts are read.
        val root = list.window.decorView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        assertTrue(root.texts().toString(), "[POST] /user/sendVCode/V2" in root.texts())
    }
}

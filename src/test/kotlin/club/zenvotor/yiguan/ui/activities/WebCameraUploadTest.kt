/*
 * Checks that a web page's camera file input reaches the camera and gets the picture back. The
 * test grants the camera permission and registers a camera app, opens WebViewActivity through its
 * launch intent, and calls its chrome client's file chooser with capture params. WebViewActivity
 * then starts WebCameraCallbackActivity, which starts the capture for a result. Feeding that a
 * result must hand the page the capture's EXTRA_OUTPUT uri, whether the result carries no intent
 * or an empty one.
 */
package club.zenvotor.yiguan.ui.activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.WebChromeClient
import android.webkit.WebView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A web page's file input that asks for the camera gets the picture taken, through WebCameraCallbackActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebCameraUploadTest {

    /**
     * Image types with capture on, the case of an input that asks for the camera; createIntent
     * gives a plain content picker intent.
     */
    private val capture = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = true
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    @Test
    fun aPictureTakenForThePageIsHandedToIt() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        // With the permission granted and a capture intent that resolves, the flow can start the
        // camera without asking first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val cameraApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp)

        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.launch(opener as Context, "https://page.example/upload")
        // The intent launch started is what builds the web screen, so its url and extras come from
        // launch itself.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val webView = web.findViewById<WebView>(R.id.webView)
        var answer: Array<Uri>? = null
        // The callback keeps what the chooser delivers, so answer stays null until the picture is
        // handed back.
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { answer = it }, capture)

        val camera = Robolectric.buildActivity(WebCameraCallbackActivity::class.java, shadowOf(web).nextStartedActivity).setup().get()
        val shot = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // A null data intent, as a camera that only writes to EXTRA_OUTPUT returns it.
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), answer!!.single())
        // Once it has answered, the callback activity finishes itself.
        assertTrue(camera.isFinishing)

        // A camera app that also answers with an intent has still written the picture.
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, { answer = it }, capture)
        val again = Robolectric.buildActivity(WebCameraCallbackActivity::class.java, shadowOf(web).nextStartedActivity).setup().get()
        val second = shadowOf(again).nextStartedActivityForResult
        shadowOf(again).receiveResult(second.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(second.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), answer!!.single())
    }
}

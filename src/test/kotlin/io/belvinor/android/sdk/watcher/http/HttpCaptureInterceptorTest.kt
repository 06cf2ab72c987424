package io.belvinor.android.sdk.watcher.http

import android.app.Application
import android.os.Looper
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpCaptureInterceptorTest {

    @Test
    fun aCallShowsInTheCaptureListWithItsRequestAndResponse() {
        val json = "application/json".toMediaType()
        // The last interceptor answers in place of a server: no network is used.
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpCaptureInterceptor.instance)
            .addInterceptor { chain ->
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(201)
                    .message("Created")
                    .header("Content-Type", "application/json")
                    .body("{\"id\":7}".toResponseBody(json))
                    .build()
            }
            .build()
        val dao = FloatHttpDatabase.instance.captureDao
        dao.clear()

        val response = client.newCall(
            Request.Builder()
                .url("http://api.app.example/diaries?page=2")
                .header("X-Trace", "t1")
                .post("{\"text\":\"hi\"}".toRequestBody(json))
                .build()
        ).execute()
        // The capture leaves the body readable for the caller.
        assertEquals("{\"id\":7}", response.body!!.string())

        var captures = emptyList<HttpCapture>()
        val subscription = dao.getCaptures().subscribe { captures = it }
        shadowOf(Looper.getMainLooper()).idle()
        subscription.dispose()

        val capture = captures.single()
        assertEquals("POST", capture.method)
        assertEquals("api.app.example", capture.host)
        assertEquals("/diaries?page=2", capture.path)
        assertEquals("t1", capture.listRequestHeaders().single { it.name == "X-Trace" }.value)
        assertEquals("{\"text\":\"hi\"}", capture.requestBody)
        assertEquals(201, capture.statusCode)
        assertEquals("{\"id\":7}", capture.responseBody)
        assertEquals(HttpCapture.Status.Complete, capture.status)
    }
}

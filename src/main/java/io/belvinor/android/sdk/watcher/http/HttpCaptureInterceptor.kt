/*
 * Records each OkHttp call into an HttpCapture, which is inserted through captureDao and announced
 * through HttpDebugModule.notifyCapture. The request is converted and inserted before it is sent.
 * Then its body text is copied, the call proceeds, and the duration or error is recorded. Last,
 * the response is read, gunzipped when gzip-encoded and small enough, and its text is kept only if
 * it looks printable.
 */
package io.belvinor.android.sdk.watcher.http

import android.text.TextUtils
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import java.io.EOFException
import java.nio.charset.Charset

internal class HttpCaptureInterceptor : Interceptor {

    companion object {

        val instance: HttpCaptureInterceptor by lazy { HttpCaptureInterceptor() }

        private val defaultCharset = Charsets.UTF_8

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var charset: Charset = defaultCharset
        val http = HttpCapture()
        http.convertRequest(request)
        val requestBody = request.body
        // 获取请求发送之前的时间
        val startTime = System.currentTimeMillis()
        FloatHttpDatabase.instance.captureDao.insert(http)
        HttpDebugModule.notifyCapture(http)
        if (requestBody != null) {
            // A gzip Content-Encoding on the request wraps the buffer in a GzipSource before the
            // body is written.
            gunzipIfNeeded(Buffer(), isGzipEncoded(request.headers)).buffer.use { requestBuffer ->
                requestBody.writeTo(requestBuffer)
                http.requestBody = requestBuffer.clone().readString(charset)
            }
        }
        // 请求交给下一级
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            http.error = e.toString()
            HttpDebugModule.notifyCapture(http)
            throw e
        } finally {
            // 获取请求完得到响应的时间
            http.duration = System.currentTimeMillis() - startTime
            FloatHttpDatabase.instance.captureDao.insert(http)
        }
        val responseBody =
            response.body

        if (responseBody == null) {
            FloatHttpDatabase.instance.captureDao.insert(http)
            return response
        }

        val responseSource = getResponseSource(response)
        // This buffers the whole body in the source's buffer, so the capture can clone it while
        // the caller still reads the response.
        responseSource.request(Long.MAX_VALUE)
        val needInsert = responseSource.buffer.use { buffer ->
            val contentType = responseBody.contentType()
            if (contentType != null) {
                runCatching {
                    // A charset from Content-Type replaces UTF-8, and runCatching ignores one that
                    // cannot be resolved.
                    contentType.charset(charset)?.let { charset = it }
                }
            }
            http.convertResponse(response)
            // Both branches yield true, so the capture is always stored once response headers are
            // converted; only the body text depends on this check.
            if (!isPrintable(buffer)) {
                return@use true
            }
            http.responseBody = buffer.clone().readString(charset)
            true
        }
        if (needInsert) {
            FloatHttpDatabase.instance.captureDao.insert(http)
            HttpDebugModule.notifyCapture(http)
        }
        return response
    }


    private fun isPrintable(buffer: Buffer): Boolean {
        // Up to 16 code points within the first 64 bytes are checked. A control character other
        // than whitespace, or a multibyte character cut at byte 64 (EOFException), counts as
        // binary.
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }

                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }

    private fun isGzipEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        // A null header gives false, and only an exact "gzip" matches.
        return TextUtils.equals("gzip", contentEncoding)
    }

    private fun getResponseSource(response: Response): BufferedSource {
        if (isGzipEncoded(response.headers)) {
            // peekBody leaves the real body unread. A body under 250000 bytes is gunzipped from
            // this copy. A 300000-byte body falls back to the raw, still-compressed source.
            val source = response.peekBody(250000L).source()
            if (source.buffer.size < 250000L) {
                return gunzipIfNeeded(source, true)
            }
        }
        return response.body!!.source()
    }

    private fun gunzipIfNeeded(input: BufferedSource, isGzip: Boolean): BufferedSource {
        return if (isGzip) GzipSource(input).buffer() else input
    }

}

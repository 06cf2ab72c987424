/*
 * OkHttp interceptor that serializes the current identity from IdentityManager to JSON and adds it
 * as a request header to each request passing through.
 */
package io.belvinor.android.tracking.identity.interceptor

import io.belvinor.android.tracking.identity.IdentityManager
import okhttp3.Interceptor
import okhttp3.Response

internal class DeviceInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val identity = IdentityManager.getCurrentIdentity().toJson()
        return chain.proceed(
            chain.request().newBuilder().addHeader("x-jike-device-properties", identity).build()
        )
    }
}

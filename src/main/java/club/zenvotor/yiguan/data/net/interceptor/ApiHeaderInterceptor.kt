/*
 * Makes each request passing through this OkHttp interceptor ask for JSON answers.
 */
package club.zenvotor.yiguan.data.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the API for JSON answers.
 */
class ApiHeaderInterceptor : Interceptor {
    /**
     * header() replaces any Accept value the request already had.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}

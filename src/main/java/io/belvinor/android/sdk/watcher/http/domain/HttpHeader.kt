package io.belvinor.android.sdk.watcher.http.domain

/**
 * One header line of a captured request or response.
 */
data class HttpHeader(
    val name: String = "",
    val value: String = ""
)

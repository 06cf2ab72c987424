package io.belvinor.android.webview.hybrid.method

/**
 * One message of the JS bridge, in either direction, as JSON:
 * {"type": "...", "payload": ..., "callbackId": "..."}. The payload is whatever JSON the page
 * sent; a handler converts it to its own class.
 */
class HybridAction(
    val type: String = "",
    val payload: Any? = null,
    val callbackId: String = "",
) {
    companion object {
        @JvmStatic
        fun create(type: String, payload: Any?, callbackId: String) = HybridAction(type, payload, callbackId)
    }
}

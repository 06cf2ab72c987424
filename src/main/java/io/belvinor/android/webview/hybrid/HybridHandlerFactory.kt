/*
 * Registers a fixed set of twelve native handlers on a dispatcher, each under the method name that
 * incoming actions carry as their type. Every registration uses the hybrid type "JikeHybrid", so a
 * BaseHybridHost keeps them only if its getHybridType returns that string. Any other host type
 * drops all twelve without error. Passing a GatedHybridHost wraps each handler in the url gate.
 */
package io.belvinor.android.webview.hybrid

import club.zenvotor.yiguan.library.hybrid.ApplyHostSuccessHandler
import club.zenvotor.yiguan.library.hybrid.BeehiveUidHandler
import club.zenvotor.yiguan.library.hybrid.ProcessSchemeHandler
import club.zenvotor.yiguan.library.hybrid.RecordAudioPermissionHandler
import club.zenvotor.yiguan.library.hybrid.RequestHeadersHandler
import club.zenvotor.yiguan.library.hybrid.RgDriftBottleUnreadHandler
import club.zenvotor.yiguan.library.hybrid.RgGetProductsHandler
import club.zenvotor.yiguan.library.hybrid.RgPaymentHandler
import club.zenvotor.yiguan.library.hybrid.StartNewWebViewHandler
import club.zenvotor.yiguan.library.hybrid.ToRealProfileHandler
import club.zenvotor.yiguan.library.hybrid.UserInfoHandler
import club.zenvotor.yiguan.library.hybrid.WebViewUiConfigHandler
import io.belvinor.android.webview.hybrid.method.HybridDispatcher

object HybridHandlerFactory {

    @JvmStatic
    fun register(host: HybridDispatcher) {
        // Each handler is built with getHost(), which on a GatedHybridHost returns the wrapped
        // delegate, so handlers hold the delegate rather than the wrapper.
        host.run {
            // These method strings are matched exactly against the action's type when a message
            // arrives.
            addHandler("process_scheme", ProcessSchemeHandler(getHost()), "JikeHybrid")
            addHandler("get_user_info", UserInfoHandler(getHost()), "JikeHybrid")
            addHandler("request_headers", RequestHeadersHandler(getHost()), "JikeHybrid")
            addHandler("start_new_webView", StartNewWebViewHandler(getHost()), "JikeHybrid")
            addHandler("get_beehive_uid", BeehiveUidHandler(getHost()), "JikeHybrid")
            addHandler("rg_payment", RgPaymentHandler(getHost()), "JikeHybrid")
            addHandler("to_real_profile", ToRealProfileHandler(getHost()), "JikeHybrid")
            addHandler("rg_get_products", RgGetProductsHandler(getHost()), "JikeHybrid")
            addHandler("rg_drift_bottle_unread", RgDriftBottleUnreadHandler(getHost()), "JikeHybrid")
            addHandler("apply_host_success", ApplyHostSuccessHandler(getHost()), "JikeHybrid")
            addHandler("request_record_audio_permission", RecordAudioPermissionHandler(getHost()), "JikeHybrid")
            addHandler("webview_ui_config", WebViewUiConfigHandler(getHost()), "JikeHybrid")
        }
    }
}

package io.belvinor.android.webview.hybrid.method

import android.content.Context
import io.belvinor.android.webview.hybrid.scheme.ui.SchemeUiHost

/**
 * The page side of the JS bridge as a handler sees it.
 */
interface HybridHost {

    fun getContext(): Context

    /**
     * The name the bridge has in the page: window.<type>.
     */
    fun getHybridType(): String

    fun getHost(): HybridHost

    fun getSchemeUi(): SchemeUiHost

    fun sendAction(action: HybridAction)

    fun url(): String
}

package io.belvinor.android.webview.hybrid.scheme.ui

import android.net.Uri
import android.view.View
import io.belvinor.android.webview.json.GsonHelper
import io.belvinor.android.webview.scheme.ui.WebUiParam

/**
 * Applies the UI flags a URL carries in its query (e.g. ?displayHeader=false&disablePanBack=true)
 * to [host]. A flag the URL leaves out takes its WebUiParam default.
 */
class SchemeUiController(private val host: SchemeUiHost) {

    fun onUrlChanged(url: String) {
        val query = runCatching {
            Uri.parse(url).let { uri -> uri.queryParameterNames.associateWith { uri.getQueryParameter(it) } }
        }.getOrNull() ?: return
        val param = GsonHelper.convert(query, WebUiParam::class.java) ?: return
        host.setTitleBarVisible(if (param.displayHeader()) View.VISIBLE else View.GONE)
        host.setDisablePanBack(param.disablePanBack())
    }
}

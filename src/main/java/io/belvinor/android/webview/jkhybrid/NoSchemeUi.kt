package io.belvinor.android.webview.jkhybrid

import io.belvinor.android.webview.hybrid.scheme.ui.SchemeUiHost

/**
 * The screen of a bridge that has none: every request is dropped.
 */
internal object NoSchemeUi : SchemeUiHost {
    override fun setDisablePanBack(disablePanBack: Boolean) {}
    override fun setTitleBarVisible(visible: Int) {}
    override fun showToast(message: String, duration: Int) {}
    override fun closePage() {}
}

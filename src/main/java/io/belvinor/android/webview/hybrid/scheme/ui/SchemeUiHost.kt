package io.belvinor.android.webview.hybrid.scheme.ui

/**
 * The screen around a WebView, as the page's URL and messages may change it.
 */
interface SchemeUiHost {

    fun setDisablePanBack(disablePanBack: Boolean)

    /**
     * A View visibility: View.VISIBLE shows the title bar.
     */
    fun setTitleBarVisible(visible: Int)

    fun showToast(message: String, duration: Int)

    fun closePage()
}

package io.belvinor.android.sdk.ktx.app

import android.app.Activity
import android.view.WindowManager

/** Hides the status bar: the page takes the whole screen. */
fun Activity.enterFullScreen() {
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

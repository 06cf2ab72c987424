package io.belvinor.android.immersive

import android.app.Activity

object ImmersiveHelper {

    /** The status bar's height in pixels, 0 where the system names none. */
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val res = activity.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}

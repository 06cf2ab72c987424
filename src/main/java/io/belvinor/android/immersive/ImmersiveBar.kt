package io.belvinor.android.immersive

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup

/**
 * Status and navigation bar settings of an activity's window.
 */
object ImmersiveBar {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }

    /** A light bar gets dark icons and text. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) =
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)

    @JvmStatic
    fun setLightNavigationBar(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)
        }
    }

    /** Whether the content view keeps clear of the system bars. */
    @JvmStatic
    fun setFitsSystemWindows(activity: Activity, fits: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.getChildAt(0)?.fitsSystemWindows = fits
    }

    /** Draws the content behind a transparent status bar. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity, fitsSystemWindows: Boolean) {
        setStatusBarColor(activity, Color.TRANSPARENT)
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, true)
        setFitsSystemWindows(activity, fitsSystemWindows)
    }

    /** Draws the content behind a transparent navigation bar. */
    @JvmStatic
    fun setTransparentNavigationBar(activity: Activity, fitsSystemWindows: Boolean) {
        setNavigationBarColor(activity, Color.TRANSPARENT)
        setUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, true)
        setFitsSystemWindows(activity, fitsSystemWindows)
    }

    private fun setUiFlag(activity: Activity, flag: Int, on: Boolean) {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (on) flags or flag else flags and flag.inv()
    }
}

/** The content goes behind a transparent status bar. */
fun Activity.immersiveStatusBar() = ImmersiveBar.setTransparentStatusBar(this, false)

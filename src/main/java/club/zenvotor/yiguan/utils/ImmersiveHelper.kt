/*
 * Sets status bar and navigation bar appearance for an activity through ImmersiveBar, with dark
 * mode overriding the caller's icon flags.
 */
package club.zenvotor.yiguan.utils

import android.app.Activity
import android.os.Build
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import io.belvinor.android.immersive.ImmersiveBar

object ImmersiveHelper {

    fun applyImmersiveMode(activity: Activity, fitTopSystemWindowInsets: Boolean, fitBottomSystemWindowInsets: Boolean, isFontDark: Boolean, isNavigationBarDark: Boolean) {
        var isFontDark: Boolean = isFontDark
        var isNavigationBarDark: Boolean = isNavigationBarDark
        // Dark mode clears both flags, so setLightStatusBar gets false and setLightNavigationBar
        // gets true. Otherwise, on API 26 and up, the navigation bar is painted white first.
        if (AppConfig.isDarkMode()) {
            isNavigationBarDark = false
            isFontDark = false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ImmersiveBar.setNavigationBarColor(activity, DisplayUtils.getColor(R.color.white))
        }
        // Each bar is passed to ImmersiveBar only when its matching fit flag is set.
        if (fitTopSystemWindowInsets) {
            ImmersiveBar.setTransparentStatusBar(activity, false)
        }

        if (fitBottomSystemWindowInsets) {
            ImmersiveBar.setTransparentNavigationBar(activity, false)
        }

        ImmersiveBar.setLightStatusBar(activity, isFontDark)
        // The flag is inverted: a dark navigation bar asks for a non-light setting.
        ImmersiveBar.setLightNavigationBar(activity, !isNavigationBarDark)
    }
}

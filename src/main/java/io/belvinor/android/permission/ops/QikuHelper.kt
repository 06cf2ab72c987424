package io.belvinor.android.permission.ops

import android.content.Context
import android.content.Intent
import io.belvinor.android.permission.PermissionUtils

/**
 * 360 ROMs grant the floating window in the settings app or in 360 Mobile Safe.
 */
object QikuHelper {

    fun openSettings(context: Context): Boolean {
        return PermissionUtils.startFirstResolvable(
            context,
            Intent().setClassName("com.android.settings", "com.android.settings.Settings\$OverlaySettingsActivity"),
            Intent().setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity")
        )
    }
}

package io.belvinor.android.permission.ops

import android.content.Context
import android.content.Intent
import io.belvinor.android.permission.PermissionUtils

/**
 * ColorOS lists the apps that may float windows in its safe center.
 */
object OppoHelper {

    fun openSettings(context: Context): Boolean {
        return PermissionUtils.startFirstResolvable(
            context,
            Intent().setClassName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"),
            Intent().setClassName("com.color.safecenter", "com.color.safecenter.permission.floatwindow.FloatWindowListActivity")
        )
    }
}

/*
 * Opens Flyme's app security screen by naming its activity and passing this app's package as an
 * extra. Returns false when that activity doesn't resolve or fails to start.
 */
package io.belvinor.android.permission.ops

import android.content.Context
import android.content.Intent
import io.belvinor.android.permission.PermissionUtils

/**
 * Flyme grants the floating window in its app security screen.
 */
object MeizuHelper {

    fun openSettings(context: Context): Boolean {
        return PermissionUtils.startFirstResolvable(
            context,
            Intent("com.meizu.safe.security.SHOW_APPSEC")
                .setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
                .putExtra("packageName", context.packageName)
        )
    }
}

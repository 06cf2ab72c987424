/*
 * Opens MIUI's permission editor for this app and reports whether any candidate screen started.
 */
package io.belvinor.android.permission.ops

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import io.belvinor.android.permission.PermissionUtils

/**
 * MIUI grants the floating window in its per-app permission editor.
 */
object MiuiOverlayHelper {

    fun openSettings(context: Context): Boolean {
        val editor = Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.packageName)
        // The first intent that resolves wins. So the two named security center activities are
        // tried before the bare action, and each copy keeps the package extra.
        return PermissionUtils.startFirstResolvable(
            context,
            Intent(editor).setComponent(
                ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            ),
            Intent(editor).setComponent(
                ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
            ),
            editor
        )
    }
}

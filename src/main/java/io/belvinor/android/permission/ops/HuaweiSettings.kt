/*
 * Opens a Huawei system manager screen where the user can grant the overlay permission; the Huawei
 * constant of OS calls it before Android M. The EMUI version read through SystemProperties picks
 * the first activity, and the permission manager screen is the second try after a
 * SecurityException.
 */
package io.belvinor.android.permission.ops

import android.content.ComponentName
import android.content.Context
import android.content.Intent

object HuaweiSettings {

    /**
     * Parses the text after the first underscore, or the whole value when there is none, so
     * "X_3.1" gives 3.1; anything unparsable, including no output, gives 4.0.
     */
    fun getEmuiVersion(): Double {
        val emuiVersion = SystemProperties.getSystemProperty("ro.build.version.emui")
        val pos = emuiVersion.indexOf("_") + 1
        return emuiVersion.substring(pos).toDoubleOrNull() ?: 4.0
    }

    fun openHuaweiSettings(context: Context): Boolean {
        // Returns false on any failure other than a SecurityException from the first screen, so the caller falls back to
        // app settings.
        return try {
            val comp = ComponentName(
                "com.huawei.systemmanager",
                if (getEmuiVersion() == 3.1) {
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"
                } else {
                    "com.huawei.notificationmanager.ui.NotificationManagmentActivity"
                }
            )
            val intent = Intent()
            // NEW_TASK is needed because the context need not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = comp
            context.startActivity(intent)
            true
        } catch (e: SecurityException) {
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = comp
            try {
                context.startActivity(intent)
                true
            } catch (e2: Exception) {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

}

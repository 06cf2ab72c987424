/*
 * Models the ROM families the permission code handles; each constant overrides vendor hooks for
 * overlay, auto-start and background-start permissions, and detect() picks one from system
 * properties and Build.MANUFACTURER. The shared methods drive the hooks: before Android M an
 * overlay request tries the vendor hook and then app settings, and an auto-start request opens the
 * first candidate intent that resolves, else app settings.
 */
package io.belvinor.android.permission.ops

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import io.belvinor.android.permission.PermissionUtils

enum class OS {

    Default,
    Xiaomi {
        override fun requestFloatingWindowBeforeM(context: Context): Boolean {
            return MiuiOverlayHelper.openSettings(context)
        }

        override fun isBackgroundStartActivityGranted(context: Context): Boolean {
            // MIUI-specific app op for starting activities from the background
            return PermissionUtils.checkOp(context, 10021)
        }

        override fun requestBackgroundStartActivity(context: Context) {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_pkgname", context.packageName)
            context.startActivity(intent)
        }

        override fun provideRequestAutoStartIntents(context: Context): List<Intent> {
            return intentsFrom(
                "com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        }
    },
    Meizu {
        override fun requestFloatingWindowBeforeM(context: Context): Boolean {
            return MeizuHelper.openSettings(context)
        }

        override fun provideRequestAutoStartIntents(context: Context): List<Intent> {
            // Candidates are tried in listed order, so SmartBGActivity wins whenever it resolves
            // and the security main screen is the last resort.
            return intentsFrom(
                "com.meizu.safe/.permission.SmartBGActivity",
                "com.meizu.safe/.permission.PermissionMainActivity",
                "com.meizu.safe/.SecurityMainActivity"
            )
        }
    },
    Oppo {
        override fun requestFloatingWindowBeforeM(context: Context): Boolean {
            return OppoHelper.openSettings(context)
        }

        override fun provideRequestAutoStartIntents(context: Context): List<Intent> {
            return intentsFrom(
                "com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity",
                "com.oppo.safe/.permission.startup.StartupAppListActivity"
            )
        }
    },
    Huawei {
        override fun requestFloatingWindowBeforeM(context: Context): Boolean {
            return HuaweiSettings.openHuaweiSettings(context)
        }

        override fun provideRequestAutoStartIntents(context: Context): List<Intent> {
            return intentsFrom(
                "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
                "com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity"
            )
        }
    },
    Qiku {
        override fun requestFloatingWindowBeforeM(context: Context): Boolean {
            return QikuHelper.openSettings(context)
        }
    };

    /**
     * From M on the platform answer is used; below M the app op with code 24 is checked through
     * PermissionUtils.checkOp, and no constant overrides this.
     */
    open fun isFloatingWindowGranted(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            PermissionUtils.checkOp(context, 24)
        }
    }

    open fun requestFloatingWindow(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                .setData(Uri.parse("package:${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (!requestFloatingWindowBeforeM(context)) {
            PermissionUtils.openAppSettings(context)
        }
    }

    protected open fun requestFloatingWindowBeforeM(context: Context): Boolean {
        return false
    }

    /**
     * Default and Qiku keep this empty list, so isSupportRequestAutoStart is false for them.
     */
    protected open fun provideRequestAutoStartIntents(context: Context): List<Intent> {
        return emptyList()
    }

    private fun availableRequestAutoStartIntent(context: Context): Intent? {
        // firstOrNull stops at the first resolvable intent, so list order sets priority and later
        // candidates are never resolved.
        return provideRequestAutoStartIntents(context).firstOrNull {
            PermissionUtils.isIntentResolvable(context, it)
        }
    }

    open fun isSupportRequestAutoStart(context: Context): Boolean {
        return availableRequestAutoStartIntent(context) != null
    }

    /**
     * Resolves the list again instead of reusing an isSupportRequestAutoStart result; with nothing
     * resolvable the user lands in app settings.
     */
    open fun requestAutoStart(context: Context) {
        val intent = availableRequestAutoStartIntent(context)
        if (intent != null) {
            context.startActivity(intent)
        } else {
            PermissionUtils.openAppSettings(context)
        }
    }

    /**
     * Only Xiaomi overrides this, so every other ROM reports the permission as granted and its
     * request is a no-op.
     */
    open fun isBackgroundStartActivityGranted(context: Context): Boolean {
        return true
    }

    open fun requestBackgroundStartActivity(context: Context) {}

    companion object {

        /**
         * Checks run in this order, so a device with a MIUI version name is Xiaomi whatever its
         * manufacturer; HUAWEI and QiKU matches are case-sensitive, flyme and oppo ignore case,
         * and each call can start up to two getprop processes.
         */
        fun detect(): OS {
            val miuiVersionName = SystemProperties.getSystemProperty("ro.miui.ui.version.name")
            return if (miuiVersionName.isNotEmpty()) {
                Xiaomi
            } else if (Build.MANUFACTURER.contains("HUAWEI")) {
                Huawei
            } else if (SystemProperties.getSystemProperty("ro.build.display.id").contains("flyme", true)) {
                Meizu
            } else if (Build.MANUFACTURER.contains("oppo", true)) {
                Oppo
            } else if (Build.MANUFACTURER.contains("QiKU") || Build.MANUFACTURER.contains("360")) {
                Qiku
            } else {
                Default
            }
        }

        private fun intentsFrom(vararg components: String): List<Intent> {
            // The short form with a leading dot, as in the Meizu and some Huawei entries, is
            // expanded against the package before the slash.
            val componentNames = components.map { ComponentName.unflattenFromString(it) }
            return componentNames.map {
                // NEW_TASK lets requestAutoStart start these from a context that is not an
                // Activity.
                Intent().setComponent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}

/*
 * Sets up app-wide services at process start. onCreate runs in every process: it initialises
 * config and identity, gives non-main processes their own WebView data directory, chains
 * CrashHandler in front of the current default crash handler, and sets up debug tools for beta
 * users. Only the main process goes on to install the indexed default EventBus, observe foreground
 * and background changes, and run the signature check. attachBaseContext installs MultiDex before
 * onCreate runs.
 */
package club.zenvotor.yiguan

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import club.zenvotor.yiguan.app.AppLifecycleObserver
import club.zenvotor.yiguan.library.util.ProcessUtil
import club.zenvotor.yiguan.utils.AppInitializer
import belvinor.android.utils.security.SignatureChecker
import io.belvinor.android.sdk.console.FloatConsole
import io.belvinor.android.sdk.watcher.core.Watcher
import io.belvinor.android.sdk.watcher.core.view.FloatShortcutView
import io.belvinor.android.sdk.watcher.http.HttpDebugModule
import io.belvinor.android.tracking.identity.IdentityManager
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

open class GApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // AppConfig.debug() below reads the application that init stores.
        AppConfig.init(this)
        IdentityManager.init(this, AppConfig.debug())
        setWebViewDataSuffix()

        // This is read before AppInitializer.init, so systemHandler holds whatever was installed
        // before the SDKs started there could replace it.
        val systemHandler = Thread.getDefaultUncaughtExceptionHandler()
        AppInitializer.init(this)
        // The app's handler runs first (a corrupt user database is deleted), then the one the SDKs
        // above put in place, if any, else the system's.
        Thread.getDefaultUncaughtExceptionHandler()?.let {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(systemHandler ?: it, it))
        }

        initDebug()

        // Everything below runs only in the main process; every other process stops here.
        if (!ProcessUtil.isMainProcess(this)) {
            return
        }
        registerEventBus()

        // 监听App前后台变化
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(AppLifecycleObserver(this))

        SignatureChecker.check(this, "6D:97:22:1B:8F:2A:CF:77:43:6D:2D:E8:12:4B:17:4F:7B:30:88:BC")
    }


    private fun setWebViewDataSuffix() {
        // 非主进程的WebView使用以进程名区分的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = ProcessUtil.currentProcessName()
                if (!ProcessUtil.isMainProcess(this@GApplication)) {
                    WebView.setDataDirectorySuffix("_$processName")
                }
            } catch (e: Throwable) {
            }
        }
    }

    private fun initDebug() {
        if (!AppConfig.isBetaUser()) return

        Watcher.init(this)
            .merge(HttpDebugModule)
            .merge(
                FloatConsole.configure(
                    Pattern.compile(""),
                    Color.RED,
                    false,
                )
            ).addShortcutView(FloatShortcutView(this).apply {
                addItem(
                    R.drawable.icon_20px_nav_setting, "debug工具"
                ) { ->

                }
            }).notifyCellChanged()
    }

    private fun registerEventBus() {
        // installDefaultEventBus makes EventBus.getDefault() return this bus, which uses the
        // generated subscriber index. It throws if a default bus already exists, so it must run
        // once per process.
        EventBus.builder().addIndex(AppSubscriberIndex())
            .installDefaultEventBus()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex loads the secondary dex files, so classes outside the main dex can be used from
        // onCreate onward.
        MultiDex.install(this)
    }
}

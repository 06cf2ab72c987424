package club.zenvotor.yiguan

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import club.zenvotor.yiguan.im.services.IMService
import club.zenvotor.yiguan.services.PrefsHelper
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs the manifest's GApplication through this subclass (it looks for "Test" + the
 * application's name): it creates the application anew for each test in one JVM, where what
 * GApplication sets up once per process is still there from the previous test: the default
 * EventBus, and the preferences PrefsHelper keeps (the previous test's file). The IM service runs
 * in its own process: screens that bind it get a binder that takes their messages and answers none.
 */
open class TestGApplication : GApplication() {
    override fun onCreate() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        PrefsHelper.obtainPrefs(this)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, IMService::class.java), Messenger(Handler(Looper.getMainLooper())).binder)
        // GApplication puts the app's CrashHandler in front of the default handler; it ends the
        // process once the next handler returns, so the tests keep it aside and the JVM's stays.
        val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw HandedOn(e) }
        super.onCreate()
        crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

    /** What the handler after the app's own (the system's, here) was handed. */
    class HandedOn(cause: Throwable) : RuntimeException(cause)

    lateinit var crashHandler: Thread.UncaughtExceptionHandler
}

package club.zenvotor.yiguan

import club.zenvotor.yiguan.services.PrefsHelper
import org.greenrobot.eventbus.EventBus

/**
 * Robolectric runs the manifest's GApplication through this subclass (it looks for "Test" + the
 * application's name): it creates the application anew for each test in one JVM, where what
 * GApplication sets up once per process is still there from the previous test: the default
 * EventBus, and the preferences PrefsHelper keeps (the previous test's file).
 */
class TestGApplication : GApplication() {
    override fun onCreate() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        PrefsHelper.obtainPrefs(this)
        super.onCreate()
    }
}

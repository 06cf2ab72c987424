package club.zenvotor.yiguan

import org.greenrobot.eventbus.EventBus

/**
 * Robolectric runs the manifest's GApplication through this subclass (it looks for "Test" + the
 * application's name): it creates the application anew for each test in one JVM, where the default
 * EventBus that GApplication installs once per process is still there from the previous test.
 */
class TestGApplication : GApplication() {
    override fun onCreate() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}

package club.zenvotor.yiguan

import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.services.PrefsHelper
import io.belvinor.android.sdk.watcher.core.Watcher
import io.belvinor.android.sdk.watcher.http.HttpDebugModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start as Android runs it: the manifest's GApplication sets up the app before any screen. */
@RunWith(RobolectricTestRunner::class)
class GApplicationTest {

    class Receiver {
        val got = mutableListOf<String>()

        @Subscribe
        fun on(event: String) {
            got += event
        }
    }

    @Test
    fun manifestApplicationSetsUpConfigAndEventBus() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is GApplication)
        assertSame(app, AppConfig.getAppContext())
        // The default bus GApplication installed finds subscribers without the (stale) index.
        val receiver = Receiver()
        EventBus.getDefault().register(receiver)
        EventBus.getDefault().post("started")
        EventBus.getDefault().unregister(receiver)
        assertEquals(listOf("started"), receiver.got)
    }

    /** The start with a user saved by an earlier run, a beta user or not. */
    open class SignedInApplication(private val beta: Boolean) : TestGApplication() {
        override fun onCreate() {
            PrefsHelper.obtainPrefs(this)
            AppConfig.init(this)
            AppConfig.saveUser(User("u-start", 1, "20", null, null, lastNickname = null, commentNickname = null,
                filterWords = null, userProp = null, isBeta = beta))
            super.onCreate()
        }
    }

    class BetaUserApplication : SignedInApplication(true)

    class OtherUserApplication : SignedInApplication(false)

    // The saved user stays in AppConfig's memory: later starts must not take it for theirs.
    @After
    fun forgetTheUser() = AppConfig.saveUser(null)

    @Test
    @Config(application = BetaUserApplication::class)
    fun aBetaUsersStartInstallsTheDebugWatcherWithItsHttpCapture() {
        assertSame(RuntimeEnvironment.getApplication(), Watcher.appContext)
        assertTrue(HttpDebugModule.view in Watcher.Registry.cells)
    }

    @Test
    @Config(application = OtherUserApplication::class)
    fun anotherUsersStartInstallsNoDebugWatcher() {
        assertNotSame(RuntimeEnvironment.getApplication(), runCatching { Watcher.appContext }.getOrNull())
    }
}

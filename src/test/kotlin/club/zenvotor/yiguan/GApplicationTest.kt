package club.zenvotor.yiguan

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}

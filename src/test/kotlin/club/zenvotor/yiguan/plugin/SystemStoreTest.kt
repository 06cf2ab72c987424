/*
 * Checks that dispatching InitConfigAction to AppStore, not to the system plugin, leaves
 * SystemPlugin's state holding a config with dynamic settings fetched from the shared test server.
 * The Recorder is subscribed first and waits up to ten seconds for a state whose config is set.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.plugin.system.redux.SystemState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.InitConfigAction
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemStoreTest {
    @Test
    fun startUpConfigRequestThroughTheAppStoreFillsTheSystemStore() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val seen = Recorder<SystemState>()
        SystemPlugin.subscribe(seen)
        AppStore.dispatch(InitConfigAction())
        assertNotNull(seen.await { it.config != null }.config!!.dynamic)
        SystemPlugin.unsubscribe(seen)
    }
}

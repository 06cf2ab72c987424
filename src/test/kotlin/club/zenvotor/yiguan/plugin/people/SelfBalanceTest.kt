/*
 * Sets a user's balance directly on StoreTesting.server and checks that SelfViewModel's
 * userBalance shows it after a RefreshSelfAction.
 */
package club.zenvotor.yiguan.plugin.people

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.RefreshSelfAction
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.SelfViewModel
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.people
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfBalanceTest {
    @Test
    fun theProfileTabShowsTheBalanceTheServerHolds() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        signIn("13800001401")
        // 650 is written straight into the server's balance table under the signed-in user's id,
        // without going through the API.
        StoreTesting.server.people.balances[StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!] = 650
        val model = SelfViewModel()
        // The observer is in place before the refresh is dispatched, so the reply cannot be
        // missed; a balance of 650 must also come with hasCharged true.
        val balance = awaitValue(model.userBalance, { SelfStore.dispatch(RefreshSelfAction()) }) { it.balance == 650 }
        assertEquals(true, balance.hasCharged)
    }
}

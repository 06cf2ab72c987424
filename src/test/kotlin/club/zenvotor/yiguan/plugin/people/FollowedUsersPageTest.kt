/*
 * Pages the real-follow list as the self page would. The list must show a single empty row when
 * nothing is followed, then the followed profile once one is followed. Each load is requested by
 * dispatching FollowedUsersAction to SelfStore, and the test waits on the LiveData for a page that
 * passes.
 */
package club.zenvotor.yiguan.plugin.people

import android.app.Application
import androidx.paging.toLiveData
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.FollowedUsersAction
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.realFollowListDataSourceFactory
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.ui.adapters.ItemType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowedUsersPageTest {
    @Test
    fun theFollowedListShowsWhomIFollowAndAnEmptyRowWhenNobody() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800001301")
        api.postRealProfile("Yun", null, null, null, "Xiamen", null, true).blockingFirst()
        // The followed account's id, read before the second signIn replaces the token.
        val yun = StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!
        signIn("13800001302")
        // The list as SelfViewModel pages it, loaded as its page asks for it.
        val list = realFollowListDataSourceFactory().toLiveData(pageSize = 10)
        // Its first page read, its source listens to the store: a load asked for from then on reaches it.
        awaitValue(list) { true }
        val empty = awaitValue(list, { SelfStore.dispatch(FollowedUsersAction()) }) { it.any { i -> i?.type == ItemType.EmptyPlaceHolder } }
        // The empty page is one placeholder row and nothing else.
        assertEquals(1, empty.size)

        api.followRealProfile(yun).blockingFirst()
        val page = awaitValue(list, { SelfStore.dispatch(FollowedUsersAction()) }) { it.any { i -> i?.realUser != null } }
        // Only the followed profile is listed, identified by the city it posted.
        assertEquals(listOf("Xiamen"), page.map { it!!.realUser?.city })
    }
}

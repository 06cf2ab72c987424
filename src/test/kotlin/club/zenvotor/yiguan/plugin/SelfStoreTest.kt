/*
 * Tests two things in SelfStore. First, a followed real profile must appear in the store's
 * followed list. Second, a diary result reduced at an awkward moment must invalidate a newly
 * created diary page. The second test holds the store's executor with a latch, so the order of
 * reduce, page creation and subscription is fixed rather than left to timing.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.FollowedUsersAction
import club.zenvotor.yiguan.plugin.self.redux.SelfDiaryResultAction
import club.zenvotor.yiguan.plugin.self.redux.SelfState
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.selfDiaryListDataSourceFactory
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.LoadStatus
import com.google.gson.Gson
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfStoreTest {
    @Test
    fun aFollowedRealProfileIsInMyFollowList() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000201")
        api.postRealProfile("Lin", "1990-01-01", null, null, "Hangzhou", null, true).blockingFirst()
        // userIdOf resolves the current token to an id. The profile is read back so its id and
        // nickname can later be compared with the store's.
        val lin = api.requestRealUser(StoreTesting.server.userIdOf(AppConfig.getToken()!!)).map(ResponseMapper()).blockingFirst()
        signIn("13800000202")
        api.followRealProfile(lin.id).blockingFirst()

        val seen = Recorder<SelfState>()
        SelfStore.subscribe(seen, null)
        SelfStore.dispatch(FollowedUsersAction())
        // Loading is tracked per key. The state is taken only once the key_real_follow refresh has
        // succeeded, since earlier states may still be loading.
        val state = seen.await { it.loading["key_real_follow"]?.refresh == LoadStatus.SUCCEED }
        assertEquals(listOf(lin.id), state.realFollow)
        assertEquals("Lin", state.realFollowData.getValue(lin.id).nickname)
        SelfStore.unsubscribe(seen)
    }

    /** A result reduced after the page read the state, but before its subscription ran, reloads the page. */
    @Test
    fun aResultBetweenReadingAndSubscribingInvalidatesThePage() {
        // The latch keeps the store executor busy, so work queued after this task waits until
        // countDown is called.
        val busy = CountDownLatch(1)
        AppStore.storeExecutor.submit { busy.await() }
        SelfStore.dispatch(SelfDiaryResultAction(listOf(Gson().fromJson("""{"id":"race-1","text":"late"}""", Diary::class.java))))
        val page = selfDiaryListDataSourceFactory().create()
        busy.countDown()
        // Waits on an empty task, which gives the work queued while the latch held a chance to run
        // before the page is checked.
        AppStore.storeExecutor.submit {}.get()
        assertTrue(page.isInvalid)
    }
}

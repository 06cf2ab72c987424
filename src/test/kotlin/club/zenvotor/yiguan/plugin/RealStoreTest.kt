/*
 * Checks the real-profile store against the shared test server. One account posts a profile, and a
 * second account asks RealStore for that profile's detail and then follows it. A Recorder is
 * subscribed before any dispatch, so no state the store emits is missed. The follow count is
 * checked twice: in the store's state and in a fresh read from the server.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.RealDetailAction
import club.zenvotor.yiguan.plugin.real.redux.RealFollowAction
import club.zenvotor.yiguan.plugin.real.redux.RealState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealStoreTest {
    @Test
    fun followingAProfileCountsOnBothSides() {
        // Touched first so the app is pointed at the shared server before anything is built from
        // AppConfig.
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000301")
        api.postRealProfile("Mei", null, null, null, "Suzhou", "2", false).blockingFirst()
        // The profile owner's id is looked up from the token signIn just stored, before the next
        // signIn replaces that token.
        val mei = StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!
        signIn("13800000302")

        val seen = Recorder<RealState>()
        RealStore.subscribe(seen, null)
        RealStore.dispatch(RealDetailAction(mei))
        val shown = seen.await { it.realUser[mei] != null }.realUser.getValue(mei)
        assertEquals("Suzhou", shown.city)
        assertEquals("in love", shown.emotionTag?.name)
        RealStore.dispatch(RealFollowAction(mei))
        val followed = seen.await { it.realUser[mei]?.isFollowed == true }.realUser.getValue(mei)
        assertEquals(1, followed.followedNum)
        assertEquals(1, api.requestRealUser(mei).map(ResponseMapper()).blockingFirst().followedNum)
        RealStore.unsubscribe(seen)
    }
}

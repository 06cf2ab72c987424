/*
 * Checks that one account's comment on another account's diary shows up in the diary owner's
 * interactive messages in SessionStore. The owner posts a diary and a second account comments on
 * it. The owner's token is then put back before the store loads, so the load runs as the owner. A
 * Recorder subscribed before the dispatch waits for a successful refresh under
 * key_interactive_msg.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.session.SessionStore
import club.zenvotor.yiguan.plugin.session.redux.LoadInteractiveMsgAction
import club.zenvotor.yiguan.plugin.session.redux.SessionState
import club.zenvotor.yiguan.redux.actions.LoadStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest {
    @Test
    fun aCommentOnMyDiaryReachesMyInteractiveMessages() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000101")
        val diary = api.addDiary(false, null, null, "rain today", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()
        // Kept because the next signIn replaces the app's token; it is set back once the comment
        // is posted.
        val ownerToken = AppConfig.getToken()
        signIn("13800000102")
        api.addComment(diary.id, "same here", null, false).map(ResponseMapper()).blockingFirst()
        AppConfig.setToken(ownerToken)

        val seen = Recorder<SessionState>()
        SessionStore.store.subscribe(seen)
        SessionStore.store.dispatch(LoadInteractiveMsgAction())
        val state = seen.await { it.loading["key_interactive_msg"]?.refresh == LoadStatus.SUCCEED }
        // single() also fails the test if the message list holds no ids or more than one.
        val message = state.interactiveMsgData.getValue(state.interactiveMsgs.single())
        assertEquals("same here", message.comment?.text)
        assertEquals(diary.id, message.diary?.id)
        SessionStore.store.unsubscribe(seen)
    }
}

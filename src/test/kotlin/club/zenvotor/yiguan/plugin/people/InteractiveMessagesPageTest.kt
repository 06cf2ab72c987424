/*
 * Checks the interactive-message list through SessionListViewModel: one user writes a diary, a
 * second comments on it, and the first user's token is put back before the list is read.
 * awaitValue observes the list before the load is dispatched, and it waits until a row about that
 * diary arrives.
 */
package club.zenvotor.yiguan.plugin.people

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.session.SessionStore
import club.zenvotor.yiguan.plugin.session.redux.LoadInteractiveMsgAction
import club.zenvotor.yiguan.plugin.session.ui.viewmodel.SessionListViewModel
import club.zenvotor.yiguan.plugin.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractiveMessagesPageTest {
    @Test
    fun theInteractionsPageShowsAReplyToMyDiary() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800001201")
        val diary = api.addDiary(false, null, null, "first snow", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()
        // signIn replaces the stored token, so the owner's token is kept here and restored after
        // the comment.
        val ownerToken = AppConfig.getToken()
        signIn("13800001202")
        api.addComment(diary.id, "here too", null, false).map(ResponseMapper()).blockingFirst()
        AppConfig.setToken(ownerToken)

        // As the page does: observe the list, then ask for its first page.
        val page = awaitValue(SessionListViewModel().interactiveMsgList(), { SessionStore.store.dispatch(LoadInteractiveMsgAction()) }) {
            it.any { item -> item?.interactiveMsg?.diary?.id == diary.id }
        }
        // The whole page must be that one comment; any other row would add an entry to the mapped
        // list and fail the check.
        assertEquals(listOf("here too"), page.map { it!!.interactiveMsg?.comment?.text })
    }
}

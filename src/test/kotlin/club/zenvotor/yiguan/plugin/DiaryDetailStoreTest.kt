/*
 * Drives DiaryDetailStore directly, with no UI: one account posts a diary and another comments on
 * it, and then load, like and clover actions are dispatched. A Recorder subscribed to the store
 * captures each state, and await() returns the first state that meets a condition. The like is
 * checked twice, first in the store state and then on the server, because the state can change
 * before the request finishes.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.CommentAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.DiaryDetailAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.DiaryDetailState
import club.zenvotor.yiguan.plugin.diarydetail.redux.VoteUpAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.SpendCloverAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiaryDetailStoreTest {
    @Test
    fun theDetailPageLoadsItsDiaryAndCommentsAndGivesLikesAndClovers() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000201")
        val diary = api.addDiary(false, null, null, "a long walk", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()
        signIn("13800000202")
        val comment = api.addComment(diary.id, "where to?", null, false).map(ResponseMapper()).blockingFirst()

        val seen = Recorder<DiaryDetailState>()
        // Subscribed before dispatching, so no state from the loads is missed.
        DiaryDetailStore.instance.subscribe(seen)
        DiaryDetailStore.instance.dispatch(DiaryDetailAction(diary.id))
        DiaryDetailStore.instance.dispatch(CommentAction(diary.id))
        var state = seen.await { it.data[diary.id] != null && it.comment[diary.id] != null }
        assertEquals("a long walk", state.data.getValue(diary.id).text)
        // The comment id list opens with a "comment_diary_id" entry ahead of the real comment ids.
        assertEquals(listOf("comment_diary_id", comment.id), state.comment[diary.id])

        // A like shows at once and reaches the server; a clover counts on the comment.
        DiaryDetailStore.instance.dispatch(VoteUpAction(diary.id, 0))
        DiaryDetailStore.instance.dispatch(SpendCloverAction(comment.id))
        // Waits on both effects in one condition, since the two actions finish in either order.
        state = seen.await { it.commentData[comment.id]?.giftedCloverNum == 1 && it.data[diary.id]?.likedNum == 1 }
        assertTrue(state.commentData.getValue(comment.id).isGiftedClover)
        // the like's request may still be on its way when the state shows it
        val deadline = System.currentTimeMillis() + 5_000
        fun likedOnServer() = api.getDiary(diary.id).map(ResponseMapper()).blockingFirst().likedNum
        while (likedOnServer() != 1 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(1, likedOnServer())
        // The store is a shared instance, so the recorder is removed so that later tests do not
        // feed it.
        DiaryDetailStore.instance.unsubscribe(seen)
    }
}

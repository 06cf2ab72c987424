/*
 * Checks that the reading-page view models turn store state into list rows: a diary's detail with
 * its comment rows, a tag's latest list, and a mood's diary list. A local LiveData.await extension
 * observes a LiveData and, each round, idles the main looper and tests the newest value against a
 * condition, for up to ten seconds. Each test creates its data through the API first and then
 * reads it only through the view models.
 */
package club.zenvotor.yiguan.plugin

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.DiaryDetailAction
import club.zenvotor.yiguan.plugin.diarydetail.ui.viewmodel.DiaryDetailViewModel
import club.zenvotor.yiguan.plugin.mood.ui.viewmodel.MoodDiaryViewModel
import club.zenvotor.yiguan.plugin.tag.ui.viewmodel.TagDiaryViewModel
import club.zenvotor.yiguan.ui.adapters.ItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadingPagesTest {
    /** The latest value of [live] that passes, running the main looper while waiting. */
    private fun <T> LiveData<T>.await(passes: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Tested after idling, so values posted to the main thread during this round count.
            last?.let { if (passes(it)) return it }
            Thread.sleep(20)
        }
        // Assert.fail is seen from Kotlin as returning Unit, so the throw is what satisfies the
        // return type T.
        fail("no such value in time")
        throw AssertionError()
    }

    @Test
    fun aDiaryOpensWithItsCommentsUnderIt() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000901")
        val diary = api.addDiary(false, null, null, "first snow", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()
        signIn("13800000902")
        val comment = api.addComment(diary.id, "so early", null, false).map(ResponseMapper()).blockingFirst()

        // Created before the dispatch, so it already follows the store when the detail loads.
        val viewModel = DiaryDetailViewModel()
        DiaryDetailStore.dispatch(DiaryDetailAction(diary.id))
        assertEquals("first snow", viewModel.diary(diary.id).await { true }.text)
        // Two rows, a CommentDiary row followed by one Comment row per comment.
        val rows = viewModel.commentList(diary.id).await { it.size == 2 }
        assertEquals(listOf(ItemType.CommentDiary, ItemType.Comment), rows.map { it!!.type })
        assertEquals("so early", rows[1]!!.comment!!.text)
    }

    @Test
    fun aTagsLatestListFillsOnceItsFirstPageArrives() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000903")
        val diary = api.addDiary(false, null, "tag-fog", "thick fog", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()

        // No action is dispatched here; reading latestList is enough to start the tag's first page
        // loading.
        val rows = TagDiaryViewModel().latestList("tag-fog").await { it.isNotEmpty() }
        assertEquals(listOf(diary.id), rows.map { it!!.id })
    }

    @Test
    fun aMoodsPageListsItsDiariesUnderTheirRows() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000904")
        val post = { text: String ->
            api.addDiary(false, "m-rain", null, text, null, false, null, null, null, null, null, null, null)
                .map(ResponseMapper()).blockingFirst()
        }
        val first = post("puddles")
        val second = post("umbrellas")

        val viewModel = MoodDiaryViewModel()
        // The mood list needs an activity set before moodDiaryList is read.
        viewModel.activity = Robolectric.buildActivity(Activity::class.java).get()
        // The list can show non-diary rows first, so it waits for at least one Diary row.
        val rows = viewModel.moodDiaryList("m-rain").await { list -> list.any { it?.type == ItemType.Diary } }
        val diaries = rows.filter { it!!.type == ItemType.Diary }
        // Newest first: the second post comes before the first.
        assertEquals(listOf(second.id, first.id), diaries.map { it!!.id })
        assertEquals("umbrellas", diaries[0]!!.diary!!.text)
    }
}

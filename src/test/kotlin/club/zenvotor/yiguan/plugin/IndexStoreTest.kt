/*
 * Runs IndexStore against the test server: one account posts two diaries under mood m-rain and
 * likes the first. It then dispatches the page, hot-feed and mood-list loads together. A Recorder
 * waits for the state where both feeds have succeeded and the mood strip holds m-rain.
 * IndexMoodLiveData is observed from the start, to check that it catches up with moods that arrive
 * after it began watching.
 */
package club.zenvotor.yiguan.plugin

import android.app.Activity
import android.app.Application
import android.os.Looper
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.HotFeedsRequestAction
import club.zenvotor.yiguan.plugin.index.redux.IndexPageAction
import club.zenvotor.yiguan.plugin.index.redux.IndexState
import club.zenvotor.yiguan.plugin.index.redux.MoodListRequestAction
import club.zenvotor.yiguan.plugin.index.ui.viewmodel.IndexMoodLiveData
import club.zenvotor.yiguan.redux.actions.LoadStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndexStoreTest {
    @Test
    fun theHomeFeedLoadsItsLatestAndRecommendedDiariesAndTheMoodStrip() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000901")
        val post = { text: String ->
            api.addDiary(false, "m-rain", null, text, null, false, null, null, null, null, null, null, null)
                .map(ResponseMapper()).blockingFirst()
        }
        val first = post("drizzle")
        val second = post("storm")
        api.like(first.id).blockingFirst()

        // The home's mood strip, watching the store before the moods arrive.
        val strip = IndexMoodLiveData().apply { observeForever { } }
        val seen = Recorder<IndexState>()
        // Subscribed before dispatching, so every state from the three loads reaches the recorder.
        IndexStore.subscribe(seen)
        IndexStore.dispatch(IndexPageAction())
        // The hot-feed request takes an Activity; a built but not started one is enough here.
        IndexStore.dispatch(HotFeedsRequestAction(Robolectric.buildActivity(Activity::class.java).get()))
        IndexStore.dispatch(MoodListRequestAction(true))
        val state = seen.await {
            it.loadStatusMap["index_diary"]?.refresh == LoadStatus.SUCCEED &&
                it.loadStatusMap["index_diary_recommend"]?.refresh == LoadStatus.SUCCEED && it.moodMap.isNotEmpty() &&
                second.id in it.diaryIds && it.moodCategoryMap["id0"]?.list.orEmpty().contains("m-rain")
        }
        val mine = setOf(first.id, second.id)
        // The latest feed lists the newer diary first; other accounts' diaries are filtered out.
        assertEquals(listOf(second.id, first.id), state.diaryIds.filter { it in mine })
        // Only the liked diary counts as recommended.
        assertEquals(listOf(first.id), state.recommendIds.filter { it in mine })
        assertTrue("m-rain" in state.moodCategoryMap["id0"]!!.list)
        // Lets the LiveData's main-thread updates run before its value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(strip.value!!.single { it.id == "id0" }.nonNullMoods.any { it.id == "m-rain" })
        IndexStore.unsubscribe(seen)
    }
}

/*
 * Runs MoodStore against the test server. The first test posts two diaries under one mood and tag,
 * likes one of them, and dispatches the mood's detail, latest, recommended and tag loads, waiting
 * until all four keys appear in the state; it then favourites the mood and checks the server. The
 * second test loads an empty mood, then posts a diary and passes it to DiaryCache.insert. It
 * checks that the mood's latest list picks the diary up without a new load.
 */
package club.zenvotor.yiguan.plugin

import android.app.Activity
import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.FavMoodAction
import club.zenvotor.yiguan.plugin.mood.redux.MoodDetailAction
import club.zenvotor.yiguan.plugin.mood.redux.MoodDiaryAction
import club.zenvotor.yiguan.plugin.mood.redux.MoodDiaryRecommendAction
import club.zenvotor.yiguan.plugin.mood.redux.MoodState
import club.zenvotor.yiguan.plugin.mood.redux.MoodTagAction
import club.zenvotor.yiguan.plugin.stable.DiaryCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoodStoreTest {
    @Test
    fun aMoodsPageLoadsItsDiariesTagsAndFavourite() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000401")
        val post = { text: String ->
            api.addDiary(false, "m-sun", "t-beach", text, null, false, null, null, null, null, null, null, null)
                .map(ResponseMapper()).blockingFirst()
        }
        val first = post("sand")
        val second = post("waves")
        api.like(first.id).blockingFirst()

        val seen = Recorder<MoodState>()
        // The second argument is passed as null.
        MoodStore.instance.subscribe(seen, null)
        // Four separate loads, each filling its own map keyed by mood id, which is why the wait
        // below checks all four keys.
        MoodStore.instance.dispatch(MoodDetailAction("m-sun"))
        MoodStore.instance.dispatch(MoodDiaryAction("m-sun", null, null, Robolectric.buildActivity(Activity::class.java).get()))
        MoodStore.instance.dispatch(MoodDiaryRecommendAction("m-sun"))
        MoodStore.instance.dispatch(MoodTagAction("m-sun"))
        var state = seen.await { it.mood["m-sun"] != null && it.latest["m-sun"] != null && it.hottest["m-sun"] != null && it.allTag["m-sun"] != null }
        // Only ids with diary data count; the latest list holds the newer diary first.
        assertEquals(listOf(second.id, first.id), state.latest["m-sun"]!!.filter { it in state.latestData })
        // Only the liked diary appears among the hottest.
        assertEquals(listOf(first.id), state.hottest["m-sun"]!!.filter { it in state.hottestData })
        // The one tag used when posting is the mood's only tag.
        assertEquals(listOf("t-beach"), state.allTag["m-sun"]!!.map { it.id })

        MoodStore.instance.dispatch(FavMoodAction("m-sun"))
        // Waits for the store to mark the mood faved, then the server is checked to agree.
        state = seen.await { it.mood["m-sun"]?.faved == true }
        assertTrue(api.getMood("m-sun").map(ResponseMapper()).blockingFirst().faved)
        // The store is a shared instance, so the recorder is removed so later tests do not feed
        // it.
        MoodStore.instance.unsubscribe(seen)
    }

    @Test
    fun aDiaryWrittenUnderAMoodWithNoDiariesShowsInItsList() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        signIn("13800000402")
        val seen = Recorder<MoodState>()
        MoodStore.instance.subscribe(seen, null)
        // Loading a mood with no diaries yet still creates its latest entry, which the wait below
        // relies on.
        MoodStore.instance.dispatch(MoodDiaryAction("m-fog", null, null, Robolectric.buildActivity(Activity::class.java).get()))
        seen.await { it.latest["m-fog"] != null }
        val diary = Injection.provideAPIService()
            .addDiary(false, "m-fog", null, "mist", null, false, null, null, null, null, null, null, null)
            .map(ResponseMapper()).blockingFirst()
        // As the editor does once the diary is published.
        DiaryCache.insert(diary)
        // The cached diary joins the mood's latest list.
        seen.await { it.latest["m-fog"].orEmpty().contains(diary.id) }
        MoodStore.instance.unsubscribe(seen)
    }
}

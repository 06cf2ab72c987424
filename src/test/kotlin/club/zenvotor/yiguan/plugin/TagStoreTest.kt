/*
 * Exercises TagStore with a tag's detail, its latest diaries and its recommended diaries, and
 * checks that announced diaries are kept per tag. The first test posts two diaries under one tag
 * and likes one of them. It then dispatches three loads at once and waits for a state where all
 * three results are present, since they may be reduced in any order. The second test feeds result
 * actions straight to the store, without the server.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.tag.TagStore
import club.zenvotor.yiguan.plugin.tag.redux.TagAnnouncedAction
import club.zenvotor.yiguan.plugin.tag.redux.TagDetailAction
import club.zenvotor.yiguan.plugin.tag.redux.TagDiaryAction
import club.zenvotor.yiguan.plugin.tag.redux.TagDiaryRecommendAction
import club.zenvotor.yiguan.plugin.tag.redux.TagDiaryRecommendResultAction
import club.zenvotor.yiguan.plugin.tag.redux.TagState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagStoreTest {
    @Test
    fun aTagsPageListsItsLatestAndItsLikedDiaries() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800000301")
        // Posts a diary under tag-rain and returns the created diary as the server reports it.
        val post = { text: String ->
            api.addDiary(false, null, "tag-rain", text, null, false, null, null, null, null, null, null, null)
                .map(ResponseMapper()).blockingFirst()
        }
        val quiet = post("drizzle")
        val liked = post("storm")
        // Only this diary is liked, so it alone is expected among the recommendations.
        api.like(liked.id).blockingFirst()

        val seen = Recorder<TagState>()
        TagStore.instance.subscribe(seen)
        TagStore.instance.dispatch(TagDetailAction("tag-rain"))
        TagStore.instance.dispatch(TagDiaryAction("tag-rain", null, null))
        TagStore.instance.dispatch(TagDiaryRecommendAction("tag-rain"))
        val state = seen.await { it.tags["tag-rain"] != null && it.latestIds["tag-rain"] != null && it.tagRecommendIds["tag-rain"] != null }
        // The latest list puts the later post first: storm was posted after drizzle.
        assertEquals(listOf(liked.id, quiet.id), state.latestIds["tag-rain"])
        assertEquals(listOf(liked.id), state.tagRecommendIds["tag-rain"])
        assertEquals("storm", state.recommendDiaries.getValue(liked.id).text)
        TagStore.instance.unsubscribe(seen)
    }

    @Test
    fun eachTagKeepsItsOwnAnnouncedDiary() {
        val seen = Recorder<TagState>()
        TagStore.instance.subscribe(seen)
        TagStore.instance.dispatch(TagAnnouncedAction(Tag("tag-sun", announceDiary = Diary("rules-sun"))))
        TagStore.instance.dispatch(TagAnnouncedAction(Tag("tag-snow", announceDiary = Diary("rules-snow"))))
        TagStore.instance.dispatch(TagDiaryRecommendResultAction("tag-sun", listOf(Diary("diary-sun"))))
        val state = seen.await { it.tagRecommendIds["tag-sun"] != null }
        // The announced diary of tag-sun comes ahead of its recommended results, and tag-snow's
        // announcement does not enter tag-sun's list.
        assertEquals(listOf("rules-sun", "diary-sun"), state.tagRecommendIds["tag-sun"])
        TagStore.instance.unsubscribe(seen)
    }
}

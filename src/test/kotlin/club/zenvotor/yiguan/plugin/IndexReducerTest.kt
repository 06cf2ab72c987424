/*
 * Calls the index reduce function directly, passing an action and the previous state (null when
 * there is none), and checks the id lists the home feed is built from. The tests cover placeholder
 * and failure handling, the banner entry at the head of the recommended list, where feed ads are
 * placed and how they are removed, and how mood models are grouped into categories. No network or
 * store is involved.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import club.zenvotor.yiguan.data.net.model.Banner
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.MainModel
import club.zenvotor.yiguan.data.net.model.MainListModel
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.plugin.index.redux.BannerLoadedAction
import club.zenvotor.yiguan.plugin.index.redux.HotFeedsLoadedAction
import club.zenvotor.yiguan.plugin.index.redux.IndexDataAction
import club.zenvotor.yiguan.plugin.index.redux.IndexDiaryLoadedAction
import club.zenvotor.yiguan.plugin.index.redux.IndexMainModelLoadedAction
import club.zenvotor.yiguan.plugin.index.redux.IndexMoodFavAddAction
import club.zenvotor.yiguan.plugin.index.redux.IndexSideEffect
import club.zenvotor.yiguan.plugin.index.redux.XingyunAdInsertAction
import club.zenvotor.yiguan.plugin.index.redux.XingyunAdRemoveAction
import club.zenvotor.yiguan.plugin.index.redux.reduce
import club.zenvotor.yiguan.redux.actions.LoadStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The index reducer's rules that the home feed rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndexReducerTest {
    @Test
    fun aFailedLoadKeepsWhatWasShownAndAnEmptyFeedShowsThePlaceholder() {
        // With no earlier state, an IndexDataAction that brings no diaries leaves only the
        // "empty_id" placeholder.
        assertEquals(listOf("empty_id"), reduce(IndexDataAction(), null).diaryIds)
        val loaded = reduce(IndexDiaryLoadedAction(listOf(Diary("a"))), null)
        // The same action on a state that already has diaries keeps them and marks the
        // "index_diary" refresh as FAILED.
        val failed = reduce(IndexDataAction(), loaded)
        assertEquals(listOf("a"), failed.diaryIds)
        assertEquals(LoadStatus.FAILED, failed.loadStatusMap["index_diary"]?.refresh)
    }

    @Test
    fun theBannerLeadsTheRecommendedFeedUntilItIsClosed() {
        var state = reduce(BannerLoadedAction(listOf(Banner("b", "pic", "link"))), null)
        state = reduce(HotFeedsLoadedAction(listOf(Diary("a"), Diary("b2"))), state)
        // The banner's id "index_banner" comes first, ahead of the hot feed's ids in their given
        // order.
        assertEquals(listOf("index_banner", "a", "b2"), state.recommendIds)
        // IndexSideEffect clears the banner, so the next hot feed is listed without that leading
        // entry.
        state = reduce(IndexSideEffect(), state)
        assertNull(state.banner)
        state = reduce(HotFeedsLoadedAction(listOf(Diary("a"))), state)
        assertEquals(listOf("a"), state.recommendIds)
    }

    @Test
    fun feedAdsTakeEveryTenthSlotFromTheFourthAndLeaveWhenRemoved() {
        // Fifteen diaries, then three ads: ads go in at index 3 and index 13. The third would need
        // index 23, past the end of the 17-entry list, so only two appear.
        var state = reduce(HotFeedsLoadedAction((1..15).map { Diary("d$it") }), null)
        val ads = listOf(XingyunAdResponse(), XingyunAdResponse(), XingyunAdResponse())
        state = reduce(XingyunAdInsertAction(ads), state)
        assertEquals(listOf(3, 13), state.recommendIds.indices.filter { state.recommendIds[it].startsWith("index_xingyun_ad_view") })
        // Removing the first ad takes out the entry at 3, so the other shifts from 13 to 12.
        state = reduce(XingyunAdRemoveAction(ads[0]), state)
        assertEquals(listOf(12), state.recommendIds.indices.filter { state.recommendIds[it].startsWith("index_xingyun_ad_view") })
    }

    @Test
    fun theMoodStripGroupsFavouritesHotAndCategories() {
        val sun = Mood("sun", "sun")
        val rain = Mood("rain", "rain")
        // The "hot" model fills "recommend_id", the "all" model's first category becomes "id0",
        // and the "fav" model fills "fav_id".
        var state = reduce(IndexMainModelLoadedAction(listOf(
            MainModel("hot", true, 1, listOf(sun), null),
            MainModel("all", true, 2, null, listOf(MainListModel("weather", listOf(sun, rain)))),
            MainModel("fav", true, 3, listOf(rain), null))), null)
        assertEquals(listOf("rain"), state.moodCategoryMap["fav_id"]!!.list)
        assertEquals(listOf("sun"), state.moodCategoryMap["recommend_id"]!!.list)
        assertEquals(listOf("sun", "rain"), state.moodCategoryMap["id0"]!!.list)
        // A newly faved mood is appended after the existing favourites.
        state = reduce(IndexMoodFavAddAction("sun"), state)
        assertEquals(listOf("rain", "sun"), state.moodCategoryMap["fav_id"]!!.list)
    }
}

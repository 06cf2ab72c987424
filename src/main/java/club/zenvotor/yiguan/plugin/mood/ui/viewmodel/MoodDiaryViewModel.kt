/*
 * Builds paged lists of mood tags, diary entries, recommended diaries and top lives, each from a
 * data-source factory, and uses paging boundary callbacks to dispatch fetch actions to the mood
 * store. An empty list triggers the first fetch, and reaching the last item requests the next page
 * keyed by that item's score. The gender and age filters and the activity are held here and read
 * when an action is dispatched. Loading flags are exposed per tab and mood id.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.MoodDiaryAction
import club.zenvotor.yiguan.plugin.mood.redux.MoodDiaryRecommendAction
import club.zenvotor.yiguan.plugin.mood.redux.MoodTagAction
import club.zenvotor.yiguan.plugin.mood.redux.MoreMoodDiaryAction
import club.zenvotor.yiguan.plugin.mood.redux.MoreMoodDiaryRecommendAction
import club.zenvotor.yiguan.plugin.mood.redux.MoreMoodTopLiveAction
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

/**
 * 心情日记 ViewModel
 */
class MoodDiaryViewModel : ViewModel() {

    /**
     * Needed by the diary list callbacks: while it is null, neither the first nor the next diary
     * page is dispatched.
     */
    var activity: Activity? = null

    /**
     * Gender filter sent with both diary fetch actions; defaults to 1 and 2, and
     * clearRequestParams restores that.
     */
    var selectGender: Set<Int> = setOf(1,
        2)
    /**
     * Age filter sent with diary fetches; the default holds all seven values.
     */
    var selectAge: Set<String> = setOf(
        "05+",
        "00+",
        "95+",
        "90+",
        "85+",
        "80+",
        "80-"
    )

    /**
     * Lists already built see the reset values on their next dispatch, because the callbacks read
     * these fields at dispatch time.
     */
    fun clearRequestParams() {
        selectGender = setOf(1,
            2)
        selectAge = setOf(
            "05+",
            "00+",
            "95+",
            "90+",
            "85+",
            "80+",
            "80-"
        )
    }

    /**
     * 加载心情列表
     */
    fun moodTagList(moodId: String): LiveData<PagedList<ItemWrapper>> {
        // Pages of 10; only an empty list dispatches a fetch, and the front and end callbacks do
        // nothing, so no further pages are requested from here.
        return moodTagListDataSourceFactory(moodId).toLiveData(pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {

                override fun onZeroItemsLoaded() {
                    MoodStore.instance.dispatch(MoodTagAction(moodId))
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {

                }
            })
    }

    /**
     * Repeats moodTagList's setup call for call; each call returns its own LiveData.
     */
    fun editDiaryMoodTagList(moodId: String): LiveData<PagedList<ItemWrapper>> {
        return moodTagListDataSourceFactory(moodId).toLiveData(pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {

                override fun onZeroItemsLoaded() {
                    MoodStore.instance.dispatch(MoodTagAction(moodId))
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {

                }
            })
    }

    /**
     * Each call returns a new MoodLiveData with its own store subscription while observed.
     */
    fun mood(mid: String): LiveData<Mood> {
        return MoodLiveData(mid)
    }

    /**
     * 心情日记列表
     */
    fun moodDiaryList(mid: String): LiveData<PagedList<ItemWrapper>> {
        return moodDiaryListDataSourceFactory(mid).toLiveData(pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {

                // With activity null the first diary fetch is skipped.
                override fun onZeroItemsLoaded() {
                    activity?.also {
                        // 默认性别筛选，年龄筛选
                        MoodStore.instance.dispatch(MoodDiaryAction(mid, selectGender, selectAge, it))
                    }
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    // The next page is keyed by the last item's score: if the last diary has score
                    // 42, MoreMoodDiaryAction is dispatched with 42 and the current filters; an
                    // item without a diary or score ends paging.
                    itemAtEnd.diary?.score?.also { score ->
                        activity?.also {
                            // 默认性别筛选，年龄筛选，分段加载
                            MoodStore.instance.dispatch(
                                MoreMoodDiaryAction(mid, selectGender, selectAge, score, activity = it))
                        }
                    }

                }
            })
    }

    /**
     * 心情日记推荐列表
     */
    fun moodDiaryRecommendList(mid: String): LiveData<PagedList<ItemWrapper>> {
        // Unlike the diary list, this list needs no filters or activity to fetch.
        return moodDiaryRecommendListDataSourceFactory(mid).toLiveData(pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {

                override fun onZeroItemsLoaded() {
                    MoodStore.instance.dispatch(MoodDiaryRecommendAction(mid))
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                // Paging continues from the last diary's score; nothing is dispatched when it is
                // missing.
                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.diary?.score?.also {
                        MoodStore.instance.dispatch(MoreMoodDiaryRecommendAction(mid, it))
                    }
                }
            })
    }

    /**
     * 心情直播榜单
     */
    fun moodTopLiveList(moodId: String): LiveData<PagedList<ItemWrapper>> =
        moodTopLiveListDataSourceFactory(moodId).toLiveData(pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {

                // This list dispatches no initial fetch; only the end callback requests more
                // pages.
                override fun onZeroItemsLoaded() {

                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    // Paging continues from the last top live's score; an item without
                    // moodTopAudioLive or a score ends paging.
                    itemAtEnd.moodTopAudioLive?.also {
                        it.score?.also {
                            MoodStore.instance.dispatch(MoreMoodTopLiveAction(moodId, it))
                        }
                    }
                }
            })

    /**
     * The loading key combines the tab value with the mood id, so each tab of each mood tracks its
     * own flag.
     */
    fun moodDiaryLoading(mid: String) =
        LoadingLiveData(DiaryRefer.Tab.Latest + mid)

    fun moodDiaryRecommendLoading(mid: String) =
        LoadingLiveData(DiaryRefer.Tab.Hottest + mid)

    fun moodDiaryGroupLoading(mid: String) =
        LoadingLiveData(DiaryRefer.Tab.Group + mid)
}

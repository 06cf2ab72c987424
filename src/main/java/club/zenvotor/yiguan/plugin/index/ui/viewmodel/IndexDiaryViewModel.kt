/*
 * Exposes the index screen's feeds and their loading flags as LiveData backed by the shared
 * IndexStore. Each of the five paged lists comes from its own data source factory with a page size
 * of 10. Each list's boundary callback turns paging events into store actions. When the last
 * loaded item appears, its score is dispatched in a feed-specific action, and when a list first
 * loads empty, most lists dispatch another action. The mood and loading LiveData subscribe to the
 * store only while observed.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.FollowFeedsScoreRequestAction
import club.zenvotor.yiguan.plugin.index.redux.HotFeedsScoreRequestAction
import club.zenvotor.yiguan.plugin.index.redux.HotTagsScoreRequestAction
import club.zenvotor.yiguan.plugin.index.redux.IndexPageAction
import club.zenvotor.yiguan.plugin.index.redux.IndexRouter
import club.zenvotor.yiguan.plugin.index.redux.IndexSortAction
import club.zenvotor.yiguan.plugin.index.redux.IndexStateReducer
import club.zenvotor.yiguan.plugin.index.redux.LoadAllDiariesAction
import club.zenvotor.yiguan.plugin.index.redux.LoadOfficialDiariesAction
import club.zenvotor.yiguan.plugin.index.ui.MoodCategoryData
import club.zenvotor.yiguan.redux.LoadingState
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

class IndexDiaryViewModel : ViewModel() {

    /**
     * Read only by the recommend feed's end callback; while it is null, reaching the end of that
     * feed dispatches nothing.
     */
    var activity: Activity? = null

    var currentTab = 0

    private val pageStickyState = MutableLiveData<Boolean>()

    /**
     * Returns the mutable instance, so callers can set the sticky flag themselves.
     */
    fun getPageStickyState(): MutableLiveData<Boolean> {
        return pageStickyState
    }

    /**
     * A separate IndexMoodLiveData from allMood; each holds its own store subscription, but both
     * run the same selector.
     */
    private val indexMood: LiveData<List<MoodCategoryData>> = IndexMoodLiveData()

    fun getIndexMood(): LiveData<List<MoodCategoryData>> {
        return indexMood
    }

    private val allMood: LiveData<List<MoodCategoryData>> = IndexMoodLiveData()

    fun getAllMood(): LiveData<List<MoodCategoryData>> {
        return allMood
    }

    /**
     * Feed of all diaries, paged 10 at a time.
     */
    private val indexDiaryAllList = indexDiaryListDataSourceFactory()
            .toLiveData(pageSize = 10, boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {

                // An empty first load dispatches IndexPageAction rather than a score-based load.
                override fun onZeroItemsLoaded() {
                    IndexStore.instance.dispatch(IndexPageAction())
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                // Runs when the last loaded item is reached. An item with no diary or no score
                // requests nothing, so this feed asks for no further page at that point.
                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.diary?.score?.let {
                        IndexStore.instance.dispatch(LoadAllDiariesAction(it))
                    }
                }
            })

    fun getIndexDiaryAllList(): LiveData<PagedList<ItemWrapper>> {
        return indexDiaryAllList
    }

    /**
     * The key names the entry this flag reads from the store's loadStatusMap; each feed uses its
     * own key.
     */
    private val indexDiaryLoading = LoadingLiveData("index_diary")

    fun getIndexDiaryLoading(): LoadingLiveData {
        return indexDiaryLoading
    }

    private val indexDiaryRecommendList = indexDiaryRecommendListDataSourceFactory()
            .toLiveData(pageSize = 10,
                    boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                        // Unlike the other feeds, an empty recommend list dispatches nothing.
                        override fun onZeroItemsLoaded() {}

                        override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {}

                        // Both the diary score and activity must be non-null before the next
                        // hot-feed request is dispatched.
                        override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                            itemAtEnd.diary?.score?.let { score ->
                                activity?.let { currentActivity ->
                                    IndexStore.instance.dispatch(HotFeedsScoreRequestAction(score, currentActivity))
                                }

                            }
                        }
                    }
            )

    private val indexDiaryRecommendLoading = LoadingLiveData("index_diary_recommend")


    fun getIndexDiaryRecommendList(): LiveData<PagedList<ItemWrapper>> {
        return indexDiaryRecommendList
    }


    fun getIndexDiaryRecommendLoading(): LoadingLiveData {
        return indexDiaryRecommendLoading
    }

    private val indexDiaryGroupLoading = LoadingLiveData("index_diary_group")

    fun getIndexDiaryGroupLoading(): LoadingLiveData {
        return indexDiaryGroupLoading
    }

    /**
     * Feed of diaries from followed users, paged 10 at a time.
     */
    private val indexDiaryFollowList = indexDiaryFollowListDataSourceFactory()
            .toLiveData(pageSize = 10, boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {

                // An empty follow feed dispatches IndexRouter.
                override fun onZeroItemsLoaded() {
                    IndexStore.instance.dispatch(IndexRouter())
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.diary?.score?.let {
                        IndexStore.instance.dispatch(FollowFeedsScoreRequestAction(it))
                    }
                }
            })

    fun getIndexDiaryFollowList(): LiveData<PagedList<ItemWrapper>> {
        return indexDiaryFollowList
    }

    private val indexDiaryFollowedLoading = LoadingLiveData("index_diary_followed")

    fun getIndexDiaryFollowedLoading(): LoadingLiveData {
        return indexDiaryFollowedLoading
    }

    /**
     * Feed of official diaries, paged 10 at a time.
     */
    private val indexDiaryOfficialList = indexDiaryOfficialListDataSourceFactory()
            .toLiveData(pageSize = 10, boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {

                override fun onZeroItemsLoaded() {
                    // An empty official feed dispatches IndexSortAction.
                    IndexStore.instance.dispatch(IndexSortAction())
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.diary?.score?.let {
                        IndexStore.instance.dispatch(LoadOfficialDiariesAction(it))
                    }
                }
            })

    fun getIndexDiaryOfficialList(): LiveData<PagedList<ItemWrapper>> {
        return indexDiaryOfficialList
    }

    private val indexDiaryOfficialLoading = LoadingLiveData("index_diary_official")

    fun getIndexDiaryOfficialLoading(): LoadingLiveData {
        return indexDiaryOfficialLoading
    }

    private val indexTagList = indexTagListDataSourceFactory()
            .toLiveData(pageSize = 10,
                    boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {

                        override fun onZeroItemsLoaded() {
                            IndexStore.instance.dispatch(IndexStateReducer())
                        }

                        // Defers to the base class, whose default does nothing, so this behaves
                        // like the empty overrides above.
                        override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {
                            super.onItemAtFrontLoaded(itemAtFront)
                        }


                        // Tag items carry their score on tag, not diary, so diary-only items end
                        // paging here.
                        override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                            itemAtEnd.tag?.score?.let {
                                IndexStore.instance.dispatch(HotTagsScoreRequestAction(it))
                            }
                        }
                    }
            )

    fun getIndexTagList(): LiveData<PagedList<ItemWrapper>> {
        return indexTagList
    }

    /**
     * Typed as plain LiveData, so callers of the getter cannot reach key, unlike the other loading
     * flags.
     */
    private val indexTagLoading: LiveData<LoadingState> = LoadingLiveData("index_tag_list")

    fun getIndexTagLoading(): LiveData<LoadingState> {
        return indexTagLoading
    }


}

/*
 * Supplies a tag screen with paged latest and hottest diary lists, their loading statuses and the
 * tag itself. Boundary callbacks dispatch store actions to fetch data, and the store changes that
 * follow invalidate the data sources, which reload from state. The gender and age filters live
 * here and are read each time a latest-list action is dispatched.
 */
package club.zenvotor.yiguan.plugin.tag.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.plugin.tag.TagStore
import club.zenvotor.yiguan.plugin.tag.redux.MoreTagDiaryAction
import club.zenvotor.yiguan.plugin.tag.redux.MoreTagDiaryRecommendAction
import club.zenvotor.yiguan.plugin.tag.redux.TagDiaryAction
import club.zenvotor.yiguan.plugin.tag.redux.TagDiaryRecommendAction
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

class TagDiaryViewModel : ViewModel() {
    /**
     * The defaults select every gender and age bucket; resetFilterArgs restores exactly these
     * sets.
     */
    private var selectGender = setOf(1, 2)
    private var selectAge = setOf("05+", "00+", "95+", "90+", "85+", "80+", "80-")

    fun getGender() = selectGender

    fun getAge() = selectAge

    fun resetFilterArgs() {
        selectGender = setOf(1, 2)
        selectAge = setOf("05+", "00+", "95+", "90+", "85+", "80+", "80-")
    }

    /**
     * The new filters only affect actions dispatched afterwards; loaded pages are not refetched
     * here.
     */
    fun updateFilterArgs(gender: Set<Int>, age: Set<String>) {
        selectGender = gender
        selectAge = age
    }

    /**
     * Each call builds a new factory and LiveData with pages of 10 items, so callers should keep
     * the result rather than calling again per observation.
     */
    fun latestList(tid: String): LiveData<PagedList<ItemWrapper>> =
        tagDiaryListDataSourceFactory(tid).toLiveData(
            pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                override fun onZeroItemsLoaded() {
                    // An empty list, such as a tag not yet fetched, triggers the first fetch with
                    // copies of the current filters.
                    TagStore.instance.dispatch(
                        TagDiaryAction(
                            tagId = tid,
                            selectGender = getGender().toMutableSet(),
                            selectAge = getAge().toMutableSet()
                        )
                    )
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {
                }

                // The last item's diary score serves as the paging cursor; an item with no diary
                // or score dispatches nothing, so paging stops there.
                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.diary?.score?.let { score ->
                        TagStore.instance.dispatch(
                            MoreTagDiaryAction(
                                tagId = tid,
                                selectGender = getGender().toMutableSet(),
                                selectAge = getAge().toMutableSet(),
                                score = score
                            )
                        )
                    }
                }
            }
        )

    /**
     * The key is Tab.Latest joined with the tag id, matching the loadStatuses key that
     * LoadingLiveData looks up.
     */
    fun latestLoading(tid: String) = LoadingLiveData(DiaryRefer.Tab.Latest + tid)

    fun hottestList(tid: String): LiveData<PagedList<ItemWrapper>> = tagDiaryRecommendListDataSourceFactory(tid).toLiveData(
        pageSize = 10,
        boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
            // Unlike the latest list, recommended fetches carry no gender or age filter.
            override fun onZeroItemsLoaded() {
                TagStore.instance.dispatch(
                    TagDiaryRecommendAction(
                        tagId = tid
                    )
                )
            }

            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {
            }

            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                itemAtEnd.diary?.score?.let { score ->
                    TagStore.instance.dispatch(
                        MoreTagDiaryRecommendAction(
                            tagId = tid,
                            score = score
                        )
                    )
                }
            }
        }
    )

    fun hottestLoading(tid: String) = LoadingLiveData(DiaryRefer.Tab.Hottest + tid)

    fun tag(tid: String) = TagLiveData(tid)
}

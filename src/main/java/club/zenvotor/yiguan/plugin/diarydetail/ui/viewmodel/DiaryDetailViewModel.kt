/*
 * Exposes `DiaryDetailStore` state for one diary as LiveData: a paged comment list, its loading
 * state and the diary itself. The paged list comes from `commentListDataSourceFactory` in pages of
 * 10, and its boundary callback dispatches fetch actions. When the reducers store the results, the
 * data source invalidates and the list reloads from the new state. Each call returns a new
 * LiveData instance.
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.CommentAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.MoreCommentAction
import club.zenvotor.yiguan.redux.LoadingState
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

/**
 * Business logic.
 */
class DiaryDetailViewModel : ViewModel() {

    /**
     * Get the diary comments source of data of live.
     *
     * @param diaryId Unique identifier.
     */
    fun commentList(diaryId: String): LiveData<PagedList<ItemWrapper>> {
        return commentListDataSourceFactory(diaryId)
            .toLiveData(
                pageSize = 10,
                boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                    override fun onZeroItemsLoaded() {
                        // An empty list triggers the first comment fetch for this diary.
                        DiaryDetailStore.instance.dispatch(CommentAction(diaryId))
                    }

                    override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                        // The next page is requested from the last comment's score; if the last
                        // row has no comment or score, such as the diary row, no further page is
                        // requested.
                        itemAtEnd.comment?.score?.let {
                            DiaryDetailStore.instance.dispatch(
                                MoreCommentAction(diaryId, it)
                            )
                        }
                    }

                    // Nothing is loaded before the front, because pages are only added at the end.
                    override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {}
                }
            )
    }

    /**
     * Get the diary details the loading status.
     *
     * @param diaryId Unique identifier.
     */
    fun commentListLoading(diaryId: String): LiveData<LoadingState> {
        return LoadingLiveData(
            diaryId
        )
    }

    /**
     * Get the diary details source of data.
     *
     * @param diaryId Unique identifier.
     */
    fun diary(diaryId: String): LiveData<Diary> {
        return DiaryLiveData(diaryId)
    }
}

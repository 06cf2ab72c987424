/*
 * Exposes one real's profile, its paged diary list and its loading state as LiveData, and drives
 * loading through RealStore actions. The boundary callback dispatches the first load when the list
 * is empty, and then a further load keyed by the last diary's score. currentRealId, set by real,
 * picks the diary list that is dropped when the ViewModel is cleared.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.DeleteRealDiaryAction
import club.zenvotor.yiguan.plugin.real.redux.MoreRealDiaryAction
import club.zenvotor.yiguan.plugin.real.redux.RealDiaryAction
import club.zenvotor.yiguan.redux.LoadingState
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

class RealViewModel : ViewModel() {
    var currentRealId = ""
    fun real(realId: String): LiveData<RealUser?> {
        currentRealId = realId
        return RealLiveData(realId)
    }

    fun realDiaryList(realId: String): LiveData<PagedList<ItemWrapper>> = realDiaryListDataSourceFactory(realId)
            .toLiveData(pageSize = 10, boundaryCallback = object :
                    PagedList.BoundaryCallback<ItemWrapper>() {
                override fun onZeroItemsLoaded() =
                        RealStore.dispatch(RealDiaryAction(realId = realId))

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    // Rows without a diary or a score, such as the header or the top card, trigger
                    // no further load.
                    itemAtEnd.diary?.score?.let { score ->
                        RealStore.dispatch(MoreRealDiaryAction(realId = realId, score = score))
                    }
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) = Unit
            })

    fun realDiaryListLoading(realId: String): LiveData<LoadingState?> =
            LoadingLiveData("key_real_diary$realId")

    override fun onCleared() {
        super.onCleared()
        // If real was never called, this dispatches with the empty id.
        RealStore.dispatch(DeleteRealDiaryAction(currentRealId))
    }
}

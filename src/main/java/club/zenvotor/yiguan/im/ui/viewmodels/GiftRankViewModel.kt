/*
 * Builds three paged lists of gift-rank items (daily, weekly and all-time), each read ten at a
 * time from a repository source. The three lists work the same way. When paging reaches the last
 * loaded item, a boundary callback dispatches a store action with audioLiveId and that item's
 * score. Clearing the view model resets only the daily result in the store.
 */
package club.zenvotor.yiguan.im.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData

import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.redux.MoreAllTimeGiftRankAction
import club.zenvotor.yiguan.im.redux.MoreDailyGiftRankAction
import club.zenvotor.yiguan.im.redux.MoreWeeklyGiftRankAction
import club.zenvotor.yiguan.im.redux.DailyGiftRankResultAction
import club.zenvotor.yiguan.im.repository.GiftRankRepository
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

class GiftRankViewModel : ViewModel() {
    /**
     * This is read each time a callback fires, not when the lists are built, so setting it after
     * construction still affects every later request.
     */
    var audioLiveId = ""

    // Each list asks the store for the next page, starting after the score of the last loaded item
    val dailyGiftRankList: LiveData<PagedList<ItemWrapper>> =
                GiftRankRepository.dailyRank()
                    .toLiveData(pageSize = 10, boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                        // Nothing is dispatched for an empty list. The daily list stays empty
                        // until its source gets rows by some other path.
                        override fun onZeroItemsLoaded() {}

                        override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {}

                        override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                            // If the last item has no giftRank or no score, the let block is
                            // skipped, no action is dispatched, and paging stops there.
                            itemAtEnd.giftRank?.score?.let {
                                AppStore.dispatch(
                                    MoreDailyGiftRankAction(
                                        audioLiveId,
                                        it
                                    )
                                )
                            }
                        }
                    })
    val weeklyGiftRankList: LiveData<PagedList<ItemWrapper>> =
                GiftRankRepository.weeklyRank()
                        .toLiveData(pageSize = 10, boundaryCallback = object: PagedList.BoundaryCallback<ItemWrapper>() {
                            override fun onZeroItemsLoaded() {}

                            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {}

                            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                                // The weekly list follows the same rule: a last item without a
                                // score stops paging silently.
                                itemAtEnd.giftRank?.score?.let { AppStore.dispatch(MoreWeeklyGiftRankAction(audioLiveId, it)) }
                            }
                    })

    val allGiftRankList: LiveData<PagedList<ItemWrapper>> =
                GiftRankRepository.allRank()
                        .toLiveData(pageSize = 10, boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                            override fun onZeroItemsLoaded() {}

                            override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {}

                            override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                                itemAtEnd.giftRank?.score?.let {
                                    AppStore.dispatch(
                                        MoreAllTimeGiftRankAction(
                                            audioLiveId,
                                            it
                                        )
                                    )
                                }
                            }
                        } )

    override fun onCleared() {
        super.onCleared()
        // Dispatching an empty daily result clears the daily rows. The weekly and all-time results
        // in the store are left as they are.
        AppStore.dispatch(DailyGiftRankResultAction(listOf()))
    }
}

/*
 * Pages a live room's user contribution ranking directly from its data list, without a separate
 * index. Each entry becomes an item keyed by its uid.
 */
package club.zenvotor.yiguan.redux.datasource

import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.reducers.findItemById
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList

class UserContributionDataSource : StateInvalidatingSource() {
    override fun isStateChanged(oldState: AppState, newState: AppState): Boolean {
        // Only a replaced userContributionRankingData instance counts as a change.
        return oldState.liveRoomState.userContributionRankingData !== newState.liveRoomState.userContributionRankingData
    }

    override fun totalCount(): Int {
        val count = AppStore.store.state.liveRoomState.userContributionRankingData.size
        // The count never drops below 1. Empty data reports 1, while 3 entries report 3.
        if (count > 0) return count
        return 1
    }

    override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
        val state = AppStore.store.state
        val dataArr = state.liveRoomState.userContributionRankingData
        val start = Math.max(0, startPosition)
        val end = Math.min(dataArr.size, startPosition + loadSize)

        // With empty data, end is min(0, …) = 0, so the range is empty even though totalCount
        // reported 1.
        return dataArr.safeSubList(start, end)
                .map { data ->
                    findItemById(data.uid) ?: ItemWrapper(ItemType.LiveUserContributionRanking, data.uid, liveUserContributionRanking = data)
                }
    }
}

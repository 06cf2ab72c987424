/*
 * Pages the weekly live ranking in the same way as the daily one. An index list of ids sets the
 * order and count, liveWeeklyRankingData supplies each entry, and replacing either of them counts
 * as a change.
 */
package club.zenvotor.yiguan.redux.datasource

import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.reducers.findItemById
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList

class WeeklyRankingDataSource : StateInvalidatingSource() {
    override fun isStateChanged(oldState: AppState, newState: AppState): Boolean {
        // These are reference comparisons, so a collection that is mutated in place without being
        // replaced is not seen as a change.
        return oldState.liveRoomState.liveWeeklyRankingData !== newState.liveRoomState.liveWeeklyRankingData
                || oldState.liveRoomState.liveWeeklyRankingIndex !== newState.liveRoomState.liveWeeklyRankingIndex
    }

    override fun totalCount(): Int {
        // The count comes from the index list, so ids missing from the data map still take up
        // positions.
        return AppStore.store.state.liveRoomState.liveWeeklyRankingIndex.size
    }

    override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
        val state = AppStore.store.state.liveRoomState
        val indexArr = state.liveWeeklyRankingIndex
        val start = Math.max(0, startPosition)
        // For example, with 8 ids, startPosition 5 and loadSize 10, end is min(8, 15) = 8, so 3
        // items are loaded.
        val end = Math.min(indexArr.size, startPosition + loadSize)

        return indexArr.safeSubList(start, end)
                .map { id ->
                    findItemById(id) ?: when (id) {
                        "empty_id" -> ItemWrapper(ItemType.EmptyPlaceHolder, id)
                        else -> ItemWrapper(ItemType.AudioLiveWeeklyRanking, id, liveWeeklyRanking = state.liveWeeklyRankingData[id])
                    }
                }
    }
}

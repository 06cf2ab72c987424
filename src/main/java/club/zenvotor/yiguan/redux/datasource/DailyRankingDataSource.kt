/*
 * Pages the daily live ranking. An index list of ids gives the order and the count, and a separate
 * data collection looked up by id gives each entry. The source counts as changed when either of
 * them is replaced.
 */
package club.zenvotor.yiguan.redux.datasource

import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.reducers.findItemById
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList

class DailyRankingDataSource : StateInvalidatingSource() {
    override fun isStateChanged(oldState: AppState, newState: AppState): Boolean {
        // Both checks compare by reference, so replacing either the data or the index counts as a
        // change.
        return oldState.liveRoomState.liveDailyRankingData !== newState.liveRoomState.liveDailyRankingData
                || oldState.liveRoomState.liveDailyRankingIndex !== newState.liveRoomState.liveDailyRankingIndex
    }

    override fun totalCount(): Int {
        // The count comes from the index list, which can include the "empty_id" placeholder.
        return AppStore.store.state.liveRoomState.liveDailyRankingIndex.size
    }

    override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
        val state = AppStore.store.state.liveRoomState
        val indexArr = state.liveDailyRankingIndex
        val start = Math.max(0, startPosition)
        val end = Math.min(indexArr.size, startPosition + loadSize)

        return indexArr.safeSubList(start, end)
                .map { id ->
                    findItemById(id) ?: when (id) {
                        "empty_id" -> ItemWrapper(ItemType.EmptyPlaceHolder, id)
                        else -> ItemWrapper(ItemType.AudioLiveDailyRanking, id, liveDailyRanking = state.liveDailyRankingData[id])
                    }
                }
    }
}

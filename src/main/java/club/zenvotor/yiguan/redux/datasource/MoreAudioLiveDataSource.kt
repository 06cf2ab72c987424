/*
 * Pages the "more live rooms" list. An index of ids sets the order, and it can also hold the
 * marker ids "empty_id" and "live_ranking_top3", which stand for a placeholder and a top-three
 * ranking block. Every other id is looked up in moreLiveData.
 */
package club.zenvotor.yiguan.redux.datasource

import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.reducers.findItemById
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList

class MoreAudioLiveDataSource : StateInvalidatingSource() {
    override fun isStateChanged(oldState: AppState, newState: AppState): Boolean {
        // The source counts as changed when either moreLiveIndex or moreLiveData is replaced by a
        // new instance.
        return oldState.liveRoomState.moreLiveData !== newState.liveRoomState.moreLiveData
                || oldState.liveRoomState.moreLiveIndex !== newState.liveRoomState.moreLiveIndex
    }

    override fun totalCount(): Int {
        return AppStore.store.state.liveRoomState.moreLiveIndex.size
    }

    override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
        val state = AppStore.store.state.liveRoomState
        val indexArr = state.moreLiveIndex
        val start = Math.max(0, startPosition)
        val end = Math.min(indexArr.size, startPosition + loadSize)
        return indexArr.safeSubList(start, end).map { id ->
            val item = findItemById(id)
            if (item != null) {
                return@map item
            } else if (id == "empty_id") {
                return@map ItemWrapper(ItemType.EmptyPlaceHolder, id)
            } else if (id == "live_ranking_top3") {
                // The top-three block always takes the fixed id "live_ranking_top3" and gets its
                // content from rankingTop3 rather than from moreLiveData.
                return@map ItemWrapper(ItemType.AudioLiveRankingTop3, "live_ranking_top3", audioLiveRankingTop3 = state.rankingTop3)
            } else {
                return@map ItemWrapper(ItemType.MoreAudioLive, id, audioLiveRoom = state.moreLiveData[id])
            }
        }
    }
}

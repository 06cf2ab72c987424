/*
 * Builds the paged data source factories for the self plugin's lists, all from one helper that
 * reads ids and row data from SelfStore's current state at call time. Each create call makes a
 * fresh SelfPageKeyedDataSource. Its size is the length of the id list, and each page window maps
 * ids to rows, preferring an item ItemReducers already holds. The change check compares object
 * identity, so a reducer must replace an id list or data map rather than mutate it in place.
 */
package club.zenvotor.yiguan.plugin.self.ui.viewmodel

import androidx.paging.DataSource
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.SelfState
import club.zenvotor.yiguan.redux.reducers.ItemReducers
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

/**
 * One list of SelfStore: the ids [ids] reads, each row a preset (empty, no more) or made by [row].
 * A new state reloads the list only when one of the parts [parts] reads was replaced.
 */
private fun selfList(parts: (SelfState) -> List<Any>, ids: (SelfState) -> List<String>, row: (SelfState, String) -> ItemWrapper) =
    object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> = object : SelfPageKeyedDataSource() {
            // This returns true only when every part is the same object in both states; a new map
            // with equal contents still counts as different. The two lists come from the same
            // lambda, so zip pairs them fully.
            override fun onTransformCompare(oldState: SelfState, newState: SelfState) =
                parts(oldState).zip(parts(newState)).all { (old, new) -> old === new }

            // Reads the store on every call, so the count and a later loadRange may see different
            // states.
            override fun totalCount() = ids(SelfStore.getState()).size

            override fun loadRange(position: Int, count: Int): List<ItemWrapper> {
                val state = SelfStore.getState()
                val all = ids(state)
                // Both ends are clamped to 0..size, so a window past the end gives a shorter or
                // empty list instead of throwing. For example, size 5 with position 3 and count 10
                // becomes subList(3, 5), which is two rows.
                return all.subList(position.coerceIn(0, all.size), (position + count).coerceIn(0, all.size))
                    .map { id -> ItemReducers.findItem(id) ?: row(state, id) }
            }
        }
    }

/**
 * The user is null in the row when realFollowData has no entry for the id.
 */
fun realFollowListDataSourceFactory() = selfList({ listOf(it.realFollow, it.realFollowData) }, { it.realFollow }) { state, id ->
    ItemWrapper(ItemType.RealUser, id, realUser = state.realFollowData[id])
}

fun albumFollowListDataSourceFactory() = selfList({ listOf(it.albumFollow, it.albumFollowData) }, { it.albumFollow }) { state, id ->
    ItemWrapper(ItemType.Album, id, album = state.albumFollowData[id])
}

/** Date headers are the ids with a time entry; the others are records. */
fun tradingRecordListDataSourceFactory() = selfList({ listOf(it.record, it.recordData) }, { it.record }) { state, id ->
    if (state.recordTime.containsKey(id)) ItemWrapper(ItemType.TradingRecordTime, id, tradingRecordTime = state.recordTime[id])
    else ItemWrapper(ItemType.TradingRecord, id, tradingRecord = state.recordData[id])
}

/**
 * Income uses the same split as trading records: an id found in incomeRecordTime becomes a date
 * header, and any other id becomes a record.
 */
fun incomeRecordListDataSourceFactory() = selfList({ listOf(it.incomeRecord, it.incomeRecordData) }, { it.incomeRecord }) { state, id ->
    if (state.incomeRecordTime.containsKey(id)) ItemWrapper(ItemType.IncomeRecordTime, id, incomeRecordTime = state.incomeRecordTime[id])
    else ItemWrapper(ItemType.IncomeRecord, id, incomeRecord = state.incomeRecordData[id])
}

/**
 * Withdrawals split the same way, using withdrawalRecordTime for the date headers.
 */
fun withdrawalRecordListDataSourceFactory() = selfList({ listOf(it.withdrawalRecord, it.withdrawalRecordData) }, { it.withdrawalRecord }) { state, id ->
    if (state.withdrawalRecordTime.containsKey(id)) ItemWrapper(ItemType.WithdrawalRecordTime, id, withdrawalRecordTime = state.withdrawalRecordTime[id])
    else ItemWrapper(ItemType.WithdrawalRecord, id, withdrawalRecord = state.withdrawalRecordData[id])
}

/**
 * Self and liked diaries both make ItemType.Diary rows but read separate id lists and data maps.
 */
fun selfDiaryListDataSourceFactory() = selfList({ listOf(it.all, it.allData) }, { it.all }) { state, id ->
    ItemWrapper(ItemType.Diary, id, diary = state.allData[id])
}

fun likedDiaryListDataSourceFactory() = selfList({ listOf(it.liked, it.likedData) }, { it.liked }) { state, id ->
    ItemWrapper(ItemType.Diary, id, diary = state.likedData[id])
}

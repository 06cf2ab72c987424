package club.zenvotor.yiguan.plugin.stable

import androidx.paging.PositionalDataSource
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

/** A list shown from a store's state: its size and any window of its rows, read when paged. */
abstract class BaseDataSource : PositionalDataSource<ItemWrapper>() {
    abstract fun totalCount(): Int

    abstract fun loadRange(position: Int, count: Int): List<ItemWrapper>

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ItemWrapper>) {
        val total = totalCount()
        val position = computeInitialLoadPosition(params, total)
        val size = computeInitialLoadSize(params, position, total)
        callback.onResult(loadRange(position, size), position, total)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ItemWrapper>) {
        callback.onResult(loadRange(params.startPosition, params.loadSize))
    }
}

package club.zenvotor.yiguan.redux.datasource

import androidx.paging.PositionalDataSource
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

/**
 * A PositionalDataSource that listens to state changes.
 *
 * Override [isStateChanged] to tell whether a newly arrived state concerns this source.
 */
abstract class StateChangeDataSource: PositionalDataSource<ItemWrapper>() {
    /**
     * This gets the previous and the new state, and should return true only when something this
     * source reads differs.
     */
    abstract fun isStateChanged(oldState: AppState, newState: AppState): Boolean
}

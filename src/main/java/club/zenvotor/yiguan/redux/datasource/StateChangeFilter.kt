/*
 * Wraps a data source's isStateChanged as an (old, new) -> Boolean function for the store's
 * filter.
 */
package club.zenvotor.yiguan.redux.datasource

import club.zenvotor.yiguan.redux.AppState

internal class StateChangeFilter (
        private val owner: StateChangeDataSource
) : Function2<AppState, AppState, Boolean>{
    override fun invoke(oldState: AppState, newState: AppState): Boolean {
        return owner.isStateChanged(oldState, newState)
    }
}

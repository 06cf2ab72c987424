package club.zenvotor.yiguan.redux.datasource

import club.zenvotor.yiguan.redux.AppState
import org.rekotlin.f

internal class StateChangeStoreTransform (
        private val owner: StateChangeDataSource
) : Function1<f<AppState>, f<AppState>> {
    override fun invoke(store: f<AppState>): f<AppState> {
        // The owner's isStateChanged, wrapped as a filter, is handed to the store's y.
        return store.y(StateChangeFilter(owner))
    }
}

package club.zenvotor.yiguan.redux.datasource

import club.zenvotor.yiguan.redux.AppState
import org.rekotlin.Subscription

internal class StateChangeStoreTransform (
        private val owner: StateChangeDataSource
) : Function1<Subscription<AppState>, Subscription<AppState>> {
    override fun invoke(store: Subscription<AppState>): Subscription<AppState> {
        // The owner's isStateChanged, wrapped as a filter, is handed to the store's only.
        return store.only(StateChangeFilter(owner))
    }
}

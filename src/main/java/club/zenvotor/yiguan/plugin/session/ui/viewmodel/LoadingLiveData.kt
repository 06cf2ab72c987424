/*
 * Exposes the loading state stored under one key in the session store as LiveData, holding a store
 * subscription only while observed.
 */
package club.zenvotor.yiguan.plugin.session.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.session.SessionStore
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StoreSubscriber

class LoadingLiveData(val key: String) : LiveData<LoadingState>(),
    StoreSubscriber<LoadingState?> {
    override fun newState(state: LoadingState?) {
        // A null state means the key has no entry, so the last posted value is kept instead of
        // being cleared.
        if (value != state && state != null) {
            postValue(state)
        }
    }

    override fun onActive() {
        SessionStore.store.subscribe(this) {
            it.select { state -> state.loading[key] }
        }
    }

    override fun onInactive() {
        SessionStore.store.unsubscribe(this)
    }
}

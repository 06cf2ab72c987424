/*
 * Mirrors one entry of the tag store's loadStatuses map, picked by key, as LiveData; it listens to
 * the store only while it has active observers.
 */
package club.zenvotor.yiguan.plugin.tag.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.tag.TagStore
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StoreSubscriber

class LoadingLiveData(val key: String): LiveData<LoadingState>(), StoreSubscriber<LoadingState?> {
    override fun newState(state: LoadingState?) {
        // A null status never clears the last value, and a status equal to the current value posts
        // nothing.
        if (value != state && state != null) {
            postValue(state)
        }
    }

    override fun onActive() {
        TagStore.instance.subscribeWithSelector(this) {
            it.select {
                it.loadStatuses[key]
            }
        }
    }

    override fun onInactive() {
        TagStore.instance.unsubscribe(this)
    }
}

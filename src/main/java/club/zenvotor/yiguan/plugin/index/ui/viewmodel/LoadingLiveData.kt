/*
 * Mirrors the entry stored under key in the store's loadStatusMap into LiveData, and subscribes
 * only while observed.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StoreSubscriber

class LoadingLiveData(val key: String) : LiveData<LoadingState>(), StoreSubscriber<LoadingState?> {

    override fun newState(state: LoadingState?) {
        // A missing key selects null, which is skipped, so observers keep the last state;
        // postValue lets updates come from any thread.
        if (value != state && state != null) {
            postValue(state)
        }
    }

    override fun onActive() {
        IndexStore.instance.subscribe(this) {
            it.select { state ->
                state.loadStatusMap[key]
            }
        }
    }

    override fun onInactive() {
        IndexStore.instance.unsubscribe(this)
    }
}

/*
 * Mirrors RealStore's loading[key] entry while the LiveData is observed: it subscribes in onActive
 * and unsubscribes in onInactive. Null or unchanged states are dropped, so value keeps the last
 * non-null state.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewmodels

import androidx.lifecycle.LiveData

import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.redux.LoadingState

import org.rekotlin.StoreSubscriber

class LoadingLiveData(val key: String) : LiveData<LoadingState?>(),
  StoreSubscriber<LoadingState?> {
    override fun onActive() {
        RealStore.instance.subscribe(this) { state -> state.select { it.loading[key] } }
    }

    override fun onInactive() {
        RealStore.instance.unsubscribe(this)
    }

    override fun newState(state: LoadingState?) {
        if (value != state && state != null) {
            postValue(state)
        }
    }
}

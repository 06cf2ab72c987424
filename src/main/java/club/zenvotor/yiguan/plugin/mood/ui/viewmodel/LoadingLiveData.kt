/*
 * Mirrors one entry of the mood store's loading map as LiveData, subscribing only while observed
 * and posting a value only when it is non-null and differs from the current one.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StoreSubscriber

class LoadingLiveData(val key: String) : LiveData<LoadingState>(), StoreSubscriber<LoadingState?> {

    override fun onActive() {
        MoodStore.instance.subscribe(this){ state -> state.select { it.loading[key] } }
    }

    override fun onInactive() {
        MoodStore.instance.unsubscribe(this)
    }

    override fun newState(state: LoadingState?) {
        if (value != state && state !=null) {
            postValue(state)
        }
    }
}

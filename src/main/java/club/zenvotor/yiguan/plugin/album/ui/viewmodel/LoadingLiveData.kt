/*
 * Mirrors one loading state from AlbumStore, found by key in its loading map, into LiveData while
 * observed.
 */
package club.zenvotor.yiguan.plugin.album.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StoreSubscriber

class LoadingLiveData(val key:String) : LiveData<LoadingState>(),StoreSubscriber<LoadingState?> {

    override fun newState(state: LoadingState?) {
        // A missing key posts nothing, so the last known state stays visible.
        if(value != state && state != null)postValue(state)
    }

    override fun onActive() {
        AlbumStore.shared.subscribe(this){ it.select{state->state.loading[key] as LoadingState?} }
    }

    override fun onInactive() {
        AlbumStore.shared.unsubscribe(this)
    }

}

/*
 * Mirrors the store's tag categories into LiveData, subscribing on the first active observer and
 * unsubscribing when none remain.
 */
package club.zenvotor.yiguan.plugin.album.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.AlbumTagCategory
import club.zenvotor.yiguan.plugin.album.AlbumStore
import org.rekotlin.StoreSubscriber

class AlbumTagListLiveData : LiveData<List<AlbumTagCategory>>(),StoreSubscriber<List<AlbumTagCategory>> {

    override fun newState(state: List<AlbumTagCategory>) {
        // May run on any thread because postValue is used; skipped when equal to the current
        // value.
        if(value != state)postValue(state)
    }

    override fun onActive() {
        AlbumStore.shared.subscribe(this){ it.select{state->state.tags  } }
    }

    override fun onInactive() {
        AlbumStore.shared.unsubscribe(this)
    }
}

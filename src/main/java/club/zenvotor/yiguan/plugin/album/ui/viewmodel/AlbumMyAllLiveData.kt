/*
 * Mirrors the store's ordered album id list, resolved to loaded albums, into LiveData while it has
 * active observers.
 */
package club.zenvotor.yiguan.plugin.album.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.plugin.album.AlbumStore
import org.rekotlin.StoreSubscriber

class AlbumMyAllLiveData : LiveData<List<Album>>(),StoreSubscriber<List<Album>> {

    override fun newState(state: List<Album>) {
         // Lists compare by content, so an equal rebuilt list is not posted again.
         if(value != state)postValue(state)
    }

    override fun onActive() {
        // ids without a loaded album are skipped
        AlbumStore.shared.subscribe(this){ it.select {state-> state.list.map{id->state.data[id] as Album? }.filterNotNull()} }
    }

    override fun onInactive() {
        AlbumStore.shared.unsubscribe(this)
    }

}

/*
 * Mirrors one album from AlbumStore into LiveData, holding a store subscription only between
 * onActive and onInactive.
 */
package club.zenvotor.yiguan.plugin.album.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.plugin.album.AlbumStore
import org.rekotlin.StoreSubscriber

class AlbumLiveData(private val albumId:String) : LiveData<Album>(),StoreSubscriber<Album?> {

    override fun newState(state: Album?) {
        // A missing or removed album posts nothing, so observers keep the last album they saw.
        if(value != state && state != null)postValue(state)
    }

    override fun onActive() {
        AlbumStore.shared.subscribe(this){ it.select{state->state.data[albumId] as Album?} }
    }

    override fun onInactive() {
        AlbumStore.shared.unsubscribe(this)
    }

}

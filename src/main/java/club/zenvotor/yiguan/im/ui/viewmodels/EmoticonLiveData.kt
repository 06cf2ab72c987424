/*
 * Mirrors the emoticons list from AppStore into LiveData, subscribing only while it has active
 * observers.
 */
package club.zenvotor.yiguan.im.ui.viewmodels

import androidx.lifecycle.LiveData

import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.AppStore

import org.rekotlin.StoreSubscriber

class EmoticonLiveData : LiveData<List<Photo>>(), StoreSubscriber<List<Photo>> {
    /**
     * Posts only when the new list differs by equals, so unchanged lists don't notify observers.
     */
    override fun newState(state: List<Photo>) {
        if (value != state) {
            postValue(state)
        }
    }

    override fun onActive() {
        AppStore.subscribe(this) { it.select { state -> state.emoticons } }
    }

    override fun onInactive() {
        AppStore.unsubscribe(this)
    }
}

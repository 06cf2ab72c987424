/*
 * Mirrors the tags list of RealStore's state while observed, subscribing in onActive and
 * unsubscribing in onInactive. newState posts only lists that differ from the current value, and
 * postValue lets the store call it from any thread.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewmodels

import androidx.lifecycle.LiveData

import club.zenvotor.yiguan.data.net.model.EmotionTagGroup
import club.zenvotor.yiguan.plugin.real.RealStore

import org.rekotlin.StoreSubscriber

class RealEmotionTagListLiveData : LiveData<List<EmotionTagGroup>>(),
  StoreSubscriber<List<EmotionTagGroup>> {
    override fun onActive() {
        RealStore.instance.subscribe(this) { state -> state.select { it.tags } }
    }

    override fun onInactive() {
        RealStore.instance.unsubscribe(this)
    }

    override fun newState(state: List<EmotionTagGroup>) {

        if (this.value != state) {
            postValue(state)
        }
    }
}

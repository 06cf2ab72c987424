/*
 * Mirrors the Mood stored under one id as LiveData, subscribing to the mood store while observed
 * and posting a value only when it is non-null and differs from the current one.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.plugin.mood.MoodStore
import org.rekotlin.StoreSubscriber

class MoodLiveData(private val id: String) : LiveData<Mood>(), StoreSubscriber<Mood?> {

    override fun onActive() {
        MoodStore.instance.subscribe(this){ state -> state.select { it.mood[id] } }
    }

    override fun onInactive() {
        MoodStore.instance.unsubscribe(this)
    }

    override fun newState(state: Mood?) {
        if (value != state && state != null) {
            postValue(state)
        }
    }
}

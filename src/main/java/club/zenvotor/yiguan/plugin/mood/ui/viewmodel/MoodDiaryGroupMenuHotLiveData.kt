/*
 * Exposes the isGroupHot flag for one mid as LiveData, subscribed to the mood store only while
 * observed; a missing mid reads as false and unchanged values are not reposted.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.mood.MoodStore
import org.rekotlin.StoreSubscriber

class MoodDiaryGroupMenuHotLiveData(val mid: String) : LiveData<Boolean>(), StoreSubscriber<Boolean> {

    override fun onActive() {
        MoodStore.instance.subscribe(this){ state -> state.select { it.isGroupHot.getOrElse(mid){ false } } }
    }

    override fun onInactive() {
        MoodStore.instance.unsubscribe(this)
    }

    override fun newState(state: Boolean) {
        if (value != state) {
            postValue(state)
        }
    }
}

/*
 * Mirrors the live room's moods-to-relate list as LiveData. It is subscribed to the store only
 * between onActive and onInactive, and it reposts the list only when it differs from the held
 * value.
 */
package club.zenvotor.yiguan.redux.datasource

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.LiveRelateMoods
import club.zenvotor.yiguan.redux.AppStore
import org.rekotlin.StoreSubscriber

/**
 * 演出相关心情
 */
class RelateMoodsLiveData : LiveData<List<LiveRelateMoods>>(), StoreSubscriber<List<LiveRelateMoods>> {

    override fun newState(state: List<LiveRelateMoods>) {
        // List equality compares elements, so a new list with the same contents is not posted
        // again.
        if (value != state) {
            postValue(state)
        }
    }

    override fun onActive() {
        super.onActive()
        AppStore.subscribe(this) {
            it.select { state -> state.liveRoomState.moodsToRelateData }
        }
    }

    override fun onInactive() {
        super.onInactive()
        AppStore.unsubscribe(this)
    }
}

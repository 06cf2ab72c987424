/*
 * Exposes the daily rank from the store's live room state as LiveData. It holds a store
 * subscription only while the LiveData has active observers, and forwards each non-null rank that
 * differs from the current value.
 */
package club.zenvotor.yiguan.redux.datasource

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.data.net.model.AudioLiveMyRank
import club.zenvotor.yiguan.redux.AppStore
import org.rekotlin.StoreSubscriber

/**
 * 演出我的排行榜
 */
class AudioLiveMyRankLiveData : LiveData<AudioLiveMyRank>(), StoreSubscriber<AudioLiveMyRank?> {

    override fun newState(state: AudioLiveMyRank?) {
        updateRank(state)
    }

    fun updateRank(rank: AudioLiveMyRank?) {
        // A null rank is dropped, so observers keep the last rank rather than seeing it cleared.
        if (value != rank && rank != null) {
            postValue(rank)
        }
    }

    override fun onActive() {
        super.onActive()
        AppStore.subscribe(this) {
            it.select { state -> state.liveRoomState.myDailyRank }
        }
    }

    override fun onInactive() {
        super.onInactive()
        AppStore.unsubscribe(this)
    }
}

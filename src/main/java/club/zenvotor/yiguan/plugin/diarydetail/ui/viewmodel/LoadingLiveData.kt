/*
 * Mirrors the `loading[key]` entry of `DiaryDetailStore` into LiveData, subscribed only between
 * `onActive` and `onInactive`.
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StoreSubscriber

/**
 * The particulars of the LiveData.
 *
 * @see DiaryDetailStore
 */
class LoadingLiveData(val key: String) : LiveData<LoadingState>(), StoreSubscriber<LoadingState?> {
    override fun newState(state: LoadingState?) {
        // Null entries and repeats of the current value are dropped, so observers see the last
        // known state until a new one arrives.
        if (value != state && state != null) {
            postValue(state)
        }
    }

    override fun onActive() {
        DiaryDetailStore.instance.subscribeSelected(this) {
            it.select { diaryDetailState -> diaryDetailState.loading[key] as LoadingState? }
        }
    }

    override fun onInactive() {
        DiaryDetailStore.instance.unsubscribe(this)
    }
}

package club.zenvotor.yiguan.plugin.self.ui.viewmodel

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StoreSubscriber

/** The loading state SelfStore keeps under [key], while observed; a missing key keeps the last value. */
class LoadingLiveData(val key: String) : LiveData<LoadingState>(), StoreSubscriber<LoadingState?> {
    override fun onActive() = SelfStore.subscribe(this) { it.select { state -> state.loading[key] } }

    override fun onInactive() = SelfStore.unsubscribe(this)

    override fun newState(state: LoadingState?) {
        if (value != state && state != null) postValue(state)
    }
}

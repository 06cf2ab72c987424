package club.zenvotor.yiguan.redux.livedata

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StoreSubscriber

/** The loading state stored under [key] (AppState.loadingState) while observed. */
class LoadingStateLiveData(private val key: String) : LiveData<LoadingState>(), StoreSubscriber<LoadingState?> {
    override fun onActive() = AppStore.subscribe(this) { it.select { s -> s.loadingState[key] }.skipRepeats() }

    override fun onInactive() = AppStore.unsubscribe(this)

    override fun newState(state: LoadingState?) {
        if (state != null) postValue(state)
    }
}

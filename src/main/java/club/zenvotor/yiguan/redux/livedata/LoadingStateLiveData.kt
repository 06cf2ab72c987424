package club.zenvotor.yiguan.redux.livedata

import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.LoadingState
import org.rekotlin.StoreSubscriber

/** A part of the app state, told while observed (posted only when it changes). */
open class StoreLiveData<T>(private val part: (AppState) -> T) : LiveData<T>(), StoreSubscriber<T> {
    override fun newState(state: T) {
        if (value != state) postValue(state)
    }

    override fun onActive() {
        AppStore.subscribe(this) { it.select(part) }
    }

    override fun onInactive() {
        AppStore.unsubscribe(this)
    }
}

/** The loading state kept under [key] (ReduxUtils.buildKey). */
class LoadingStateLiveData(key: String) : StoreLiveData<LoadingState?>({ it.loadingState[key] })

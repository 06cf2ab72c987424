/*
 * Holds mood Redux state in one ReKotlin store and sends every dispatch, subscribe and unsubscribe
 * through AppStore.storeExecutor instead of touching the store directly. Each action passes the
 * async, filter and effects middleware before MoodReducer builds the next MoodState, and
 * subscribers get that state or a slice produced by their transform.
 */
package club.zenvotor.yiguan.plugin.mood

import club.zenvotor.yiguan.plugin.mood.redux.MoodState
import club.zenvotor.yiguan.plugin.mood.redux.effectsMiddleware
import club.zenvotor.yiguan.plugin.mood.redux.filterMiddleware
import club.zenvotor.yiguan.plugin.mood.redux.MoodReducer
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import club.zenvotor.yiguan.plugin.stable.StableStore
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

object MoodStore {
    val instance get() = this

    /**
     * Hands this object's dispatch to StableStore when the object is first accessed.
     */
    init {
        StableStore.register(::dispatch)
    }

    /**
     * Middleware see each action in list order before MoodReducer runs.
     */
    private val store: Store<MoodState> = Store(MoodReducer::reduce, MoodState(), listOf(
        AsyncMiddlewares.asyncMiddleware(), filterMiddleware, effectsMiddleware))

    /**
     * Read straight from the store on the calling thread, so actions still queued on the executor
     * are not yet reflected.
     */
    val state: MoodState
        get() = store.state

    fun dispatch(action: Action) {
        AppStore.storeExecutor.submit { dispatchOnMain(action) }
    }

    private fun dispatchOnMain(action: Action) {
        store.dispatch(action)
    }

    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(subscriber: S, transform: ((Subscription<MoodState>) -> Subscription<SelectedState>)?) {
        AppStore.storeExecutor.submit { subscribeOnMain(subscriber, transform) }
    }

    private fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribeOnMain(subscriber: S, transform: ((Subscription<MoodState>) -> Subscription<SelectedState>)?) {
        store.subscribe(subscriber, transform)
    }

    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        AppStore.storeExecutor.submit { unsubscribeOnMain(subscriber) }
    }

    private fun <SelectedState> unsubscribeOnMain(subscriber: StoreSubscriber<SelectedState>) {
        store.unsubscribe(subscriber)
    }

}

/*
 * Wraps a ReKotlin store for the self plugin's state, built from SelfReducer plus async,
 * liked-refresh and effect middlewares. Every dispatch, subscribe and unsubscribe is submitted to
 * AppStore.storeExecutor instead of running on the caller's thread, so these calls may return
 * before the store has acted. getState reads the store directly without that hop.
 */
package club.zenvotor.yiguan.plugin.self

import club.zenvotor.yiguan.plugin.self.redux.SelfState
import club.zenvotor.yiguan.plugin.self.redux.SelfReducer
import club.zenvotor.yiguan.plugin.self.redux.effectMiddleware
import club.zenvotor.yiguan.plugin.self.redux.likedRefreshMiddleware
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

object SelfStore {
    /**
     * The middlewares wrap the reducer, and the order of this list sets the order in which they
     * see each action.
     */
    private val reduxStore =
        Store(SelfReducer::reduce, SelfState(), listOf(
            AsyncMiddlewares.asyncMiddleware(),
            likedRefreshMiddleware,
            effectMiddleware)
        )

    /** Callers reach the store as `SelfStore.instance`. */
    val instance get() = this

    /**
     * Reads state on the calling thread, so the result may not yet include actions still queued on
     * the executor.
     */
    fun getState(): SelfState {
        return reduxStore.state
    }

    fun dispatch(action: Action) {
        AppStore.storeExecutor.submit { dispatchInternal(action) }
    }

    private fun dispatchInternal(action: Action) {
        reduxStore.dispatch(action)
    }

    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(
            subscriber: S,
            selector: ((Subscription<SelfState>) -> Subscription<SelectedState>)?
    ) {
        AppStore.storeExecutor.submit { subscribeInternal(subscriber, selector) }
    }

    private fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribeInternal(
            subscriber: S,
            selector: ((Subscription<SelfState>) -> Subscription<SelectedState>)?
    ) {
        reduxStore.subscribe(subscriber, selector)
    }

    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        AppStore.storeExecutor.submit { unsubscribeInternal(subscriber) }
    }

    private fun <SelectedState> unsubscribeInternal(
            subscriber: StoreSubscriber<SelectedState>
    ) {
        reduxStore.unsubscribe(subscriber)
    }

}

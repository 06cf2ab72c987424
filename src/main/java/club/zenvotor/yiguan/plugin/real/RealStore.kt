/*
 * Holds one ReKotlin store for RealState and sends every dispatch, subscribe and unsubscribe
 * through AppStore.storeExecutor rather than calling the store directly. Reads of state skip the
 * executor and go straight to the store.
 */
package club.zenvotor.yiguan.plugin.real

import club.zenvotor.yiguan.plugin.real.redux.RealState
import club.zenvotor.yiguan.plugin.real.redux.effectMiddleware
import club.zenvotor.yiguan.plugin.real.redux.passthroughMiddleware
import club.zenvotor.yiguan.plugin.real.redux.reduce
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

object RealStore {
    /** Callers reach the store as `RealStore.instance`. */
    val instance get() = this

    /**
     * Starts from a default RealState; actions pass the middlewares in list order, beginning with
     * the async one, before reduce computes the next state.
     */
    private val store =
        Store(
            reducer = ::reduce,
            state = RealState(),
            middleware =
                listOf(
                    AsyncMiddlewares.asyncMiddleware(),
                    passthroughMiddleware,
                    effectMiddleware
                )
        )

    val state: RealState
        get() = store.state

    /**
     * Returns once the action is handed to the executor, so state read right afterwards may not
     * reflect it yet.
     */
    fun dispatch(action: Action) {
        AppStore.storeExecutor.submit {
            store.dispatch(action)
        }
    }

    fun <SelectedState, S: StoreSubscriber<SelectedState>> subscribe(
        subscriber: S, transform: ((Subscription<RealState>) -> Subscription<SelectedState>)?
    ) {
        AppStore.storeExecutor.submit {
            store.subscribe(subscriber, transform)
        }
    }

    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        AppStore.storeExecutor.submit {
            store.unsubscribe(subscriber)
        }
    }
}

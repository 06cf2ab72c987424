/*
 * Holds one app-wide ReKotlin store of IMState, and passes dispatches and subscriptions straight
 * to it, so every caller works on the same shared state.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.im.redux.IMState
import club.zenvotor.yiguan.im.redux.middlewareFactory
import club.zenvotor.yiguan.im.redux.reduce
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

/**
 * The IM screens' store: IMState reduced by the chat reducer, side effects in its middleware.
 */
object AppStore {
    /**
     * Each action goes through the middleware from middlewareFactory before reduce produces the
     * next state.
     */
    val store = Store(reducer = ::reduce, state = IMState(), middleware = listOf(middlewareFactory))

    /**
     * The getter reads the store on each access, so it returns the latest state and not a
     * snapshot.
     */
    val state: IMState
        get() = store.state

    fun dispatch(action: Action) {
        store.dispatch(action)
    }

    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(subscriber: S,
                                                                    selector: ((Subscription<IMState>) -> Subscription<SelectedState>)?) {
        store.subscribe(subscriber, selector)
    }

    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        store.unsubscribe(subscriber)
    }
}

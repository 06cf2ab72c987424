// Stand-in for ReKotlin 1.x (org.rekotlin, not served): the store that reduces actions through its middleware and tells its subscribers.
package org.rekotlin

import java.util.concurrent.CopyOnWriteArrayList

class Store<State : StateType>(
    private val reducer: Reducer<State>,
    state: State?,
    middleware: List<Middleware<State>> = emptyList(),
    private val automaticallySkipRepeats: Boolean = true
) {
    private class Entry(val subscriber: StoreSubscriber<*>, val subscription: Subscription<*>)

    private val subscriptions = CopyOnWriteArrayList<Entry>()

    private var isDispatching = false

    var state: State = state ?: reducer(ReKotlinInit, null)
        private set(value) {
            val old = field
            field = value
            subscriptions.forEach {
                @Suppress("UNCHECKED_CAST")
                (it.subscription as Subscription<State>).newValues(old, value)
            }
        }

    /** The first middleware of the list sees an action first; the reducer sees it last. */
    private val dispatchFunction: DispatchFunction = middleware.reversed()
        .fold({ action: Action -> reduce(action) }) { next, each -> each({ dispatch(it) }, { this.state })(next) }

    fun dispatch(action: Action) = dispatchFunction(action)

    private fun reduce(action: Action) {
        val newState = synchronized(this) {
            check(!isDispatching) { "a reducer dispatched $action while the store was reducing" }
            isDispatching = true
            try {
                reducer(action, state)
            } finally {
                isDispatching = false
            }
        }
        state = newState
    }

    fun <S : StoreSubscriber<State>> subscribe(subscriber: S) = subscribe(subscriber, null)

    /**
     * Subscribes to what [selector] makes of the state (the whole state without one); the
     * subscriber is told the current value at once.
     */
    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(
        subscriber: S,
        selector: ((Subscription<State>) -> Subscription<SelectedState>)?
    ) {
        unsubscribe(subscriber)
        val original = Subscription<State>()
        @Suppress("UNCHECKED_CAST")
        var selected = selector?.invoke(original) ?: original as Subscription<SelectedState>
        if (automaticallySkipRepeats) selected = selected.skipRepeats()
        selected.observe { _, new -> subscriber.newState(new) }
        subscriptions.add(Entry(subscriber, original))
        original.newValues(null, state)
    }

    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        subscriptions.removeAll { it.subscriber === subscriber }
    }
}

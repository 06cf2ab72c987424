/*
 * Keeps the tag feature's state in one rekotlin Store, built from reduce, an empty TagState and
 * two middlewares, and exposes it through a singleton object. Dispatching, subscribing and
 * unsubscribing are each submitted to AppStore.storeExecutor, and the returned future is ignored,
 * so callers never wait for that work to run. Reading state goes to the store directly.
 */
package club.zenvotor.yiguan.plugin.tag

import club.zenvotor.yiguan.plugin.tag.redux.TagState
import club.zenvotor.yiguan.plugin.tag.redux.middleware
import club.zenvotor.yiguan.plugin.tag.redux.reduce
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import club.zenvotor.yiguan.plugin.stable.StableStore
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.Subscriber
import org.rekotlin.Subscription

object TagStore {
    val instance get() = this

    private val store = Store(
        reducer = ::reduce,
        state = TagState(),
        middleware = listOf(
            AsyncMiddlewares.asyncMiddleware(),
            middleware
        )
    )
    /**
     * Read straight from the store, not through the executor, so a read can still see state from
     * before an action that has been submitted but not yet run.
     */
    val state: TagState
        get() = store.state

    // All store access runs on the shared store executor.
    fun dispatch(action: Action) {
        AppStore.storeExecutor.submit({
            store.dispatch(action)
        })
    }

    fun <SelectedState, S : Subscriber<SelectedState>> subscribeWithSelector(
        subscriber: S,
        selector: ((Subscription<TagState>) -> Subscription<SelectedState>)?
    ) {
        AppStore.storeExecutor.submit({
            store.subscribe(
                selector = selector,
                subscriber = subscriber
            )
        })
    }

    fun <SelectedState> subscribe(subscriber: Subscriber<SelectedState>) {
        AppStore.storeExecutor.submit({
            // The cast is unchecked, so the subscriber receives whole TagState values whatever
            // SelectedState names.
            @Suppress("UNCHECKED_CAST")
            store.subscribe(subscriber as Subscriber<TagState>)
        })
    }

    fun <SelectedState> unsubscribe(subscriber: Subscriber<SelectedState>) {
        AppStore.storeExecutor.submit { store.unsubscribe(subscriber) }
    }

    init {
        // Runs once, when the object is first used; any dispatch that StableStore makes through
        // this reference goes through the executor.
        StableStore.register(::dispatch)
    }
}

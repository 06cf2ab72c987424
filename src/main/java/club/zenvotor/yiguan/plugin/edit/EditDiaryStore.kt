/*
 * Keeps the edit-diary state in a single rekotlin Store and sends every dispatch, subscribe and
 * unsubscribe through AppStore.storeExecutor rather than calling the store directly. Callers
 * therefore return before the action is reduced or the subscription changes, and the state
 * property shows only what has been applied so far.
 */
package club.zenvotor.yiguan.plugin.edit

import club.zenvotor.yiguan.plugin.edit.redux.EditDiaryState
import club.zenvotor.yiguan.plugin.edit.redux.middleware
import club.zenvotor.yiguan.plugin.edit.redux.reducer
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

object EditDiaryStore {
    /**
     * Starts from a default EditDiaryState, with AsyncMiddlewares.asyncMiddleware listed ahead of
     * the edit module's own middleware before actions reach reducer.
     */
    private val store = Store<EditDiaryState>(reducer = ::reducer,
            state = EditDiaryState(),
            middleware = listOf(
                    AsyncMiddlewares.asyncMiddleware(),
                    middleware
            )
    )

    /** The state as the store holds it now (actions still queued are not applied yet). */
    val state: EditDiaryState get() = store.state

    /**
     * dispatch an [Action] to the store
     * <br></br> this method sends the [Action] asynchronously to the store
     *
     * @param [action] the [Action] to dispatch
     */
    fun dispatch(action: Action) {
        // Only queues the task, so reading state right after this call may not reflect the action
        // yet.
        AppStore.storeExecutor.submit { dispatchNow(action) }
    }

    private fun dispatchNow(action: Action) {
        store.dispatch(action)
    }

    /**
     * A null transform subscribes the subscriber to the whole EditDiaryState instead of a selected
     * part.
     */
    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(subscriber: S, transform: ((Subscription<EditDiaryState>) -> Subscription<SelectedState>)?) {
        AppStore.storeExecutor.submit { subscribeNow(subscriber, transform) }
    }

    private fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribeNow(subscriber: S, transform: ((Subscription<EditDiaryState>) -> Subscription<SelectedState>)?) {
        store.subscribe(subscriber, transform)
    }

    fun <SelectedState> subscribe(subscriber: StoreSubscriber<SelectedState>) {
        AppStore.storeExecutor.submit { subscribeNow(subscriber) }
    }

    private fun <SelectedState> subscribeNow(subscriber: StoreSubscriber<SelectedState>) {
        store.subscribe(subscriber, null)
    }

    /**
     * Removal is queued as well, so the subscriber may still receive state from work already on
     * the executor.
     */
    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        AppStore.storeExecutor.submit { store.unsubscribe(subscriber) }
    }
}

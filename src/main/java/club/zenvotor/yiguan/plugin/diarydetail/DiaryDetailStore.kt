/*
 * Holds one rekotlin store for diary detail state, built from the reduce function and an empty
 * DiaryDetailState, with the async, guard and effects middlewares listed in that order. The public
 * dispatch, subscribe and unsubscribe calls never touch the store directly. Each one submits a
 * task to AppStore.storeExecutor, and a private helper makes the real store call inside that task.
 * So every one of these calls returns before the action is reduced or the subscriber is added or
 * removed.
 */
package club.zenvotor.yiguan.plugin.diarydetail

import club.zenvotor.yiguan.plugin.diarydetail.redux.DiaryDetailState
import club.zenvotor.yiguan.plugin.diarydetail.redux.effectsMiddleware
import club.zenvotor.yiguan.plugin.diarydetail.redux.guardMiddleware
import club.zenvotor.yiguan.plugin.diarydetail.redux.reduce
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

object DiaryDetailStore {
    /**
     * Returns the object itself, so callers can reach it through an instance property.
     */
    val instance get() = this

    private val store: Store<DiaryDetailState> = Store(
        reducer = ::reduce,
        state = DiaryDetailState(),
        middleware = listOf(
            AsyncMiddlewares.asyncMiddleware(),
            guardMiddleware,
            effectsMiddleware
        )
    )
    /**
     * Unlike the other members, this reads the store without going through the executor, so it can
     * return state from before a queued dispatch has run.
     */
    val state: DiaryDetailState
        get() = store.state

    // All store access runs on the shared store executor.
    fun dispatch(action: Action) {
        AppStore.storeExecutor.submit {
            dispatchAction(action)
        }
    }

    private fun dispatchAction(action: Action) {
        store.dispatch(action)
    }

    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribeSelected(
        subscriber: S,
        selector: ((Subscription<DiaryDetailState>) -> Subscription<SelectedState>)?
    ) {
        AppStore.storeExecutor.submit {
            subscribeSelectedAction(subscriber, selector)
        }
    }

    private fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribeSelectedAction(
        subscriber: S,
        selector: ((Subscription<DiaryDetailState>) -> Subscription<SelectedState>)?
    ) {
        store.subscribe(subscriber, selector)
    }

    fun <SelectedState> subscribe(subscriber: StoreSubscriber<SelectedState>) {
        AppStore.storeExecutor.submit {
            subscribeAction(subscriber)
        }
    }

    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        AppStore.storeExecutor.submit { store.unsubscribe(subscriber) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <SelectedState> subscribeAction(subscriber: StoreSubscriber<SelectedState>) {
        // This unchecked cast registers the subscriber for the whole DiaryDetailState, whatever
        // SelectedState it was typed with.
        store.subscribe(subscriber = subscriber as StoreSubscriber<DiaryDetailState>)
    }
}

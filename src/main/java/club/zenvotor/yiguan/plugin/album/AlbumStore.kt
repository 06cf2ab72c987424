package club.zenvotor.yiguan.plugin.album

import club.zenvotor.yiguan.plugin.album.redux.AlbumState
import club.zenvotor.yiguan.plugin.album.redux.reduce
import club.zenvotor.yiguan.plugin.album.redux.sideEffectMiddleware
import club.zenvotor.yiguan.plugin.album.redux.stateGuardMiddleware
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

/**
 * 专辑的 store
 */
object AlbumStore {

    /**
     * Middleware runs in list order, so the async middleware sees each action before the state
     * guard and side-effect middleware.
     */
    private val store = Store(
        reducer = ::reduce,
        state = AlbumState(),
        middleware = listOf(
            AsyncMiddlewares.asyncMiddleware(),
            stateGuardMiddleware,
            sideEffectMiddleware
        )
    )

    /**
     * This reads the state directly, so actions still queued by dispatch may not be applied yet.
     */
    fun getState(): AlbumState = store.state

    /**
     * Queued on the same executor as subscribe and unsubscribe, so this returns before the reducer
     * runs.
     */
    fun dispatch(action: Action) {
        AppStore.storeExecutor.submit { dispatchNow(action) }
    }

    private fun dispatchNow(action: Action) {
        store.dispatch(action)
    }

    fun <SelectedState,
        T : StoreSubscriber<SelectedState>> subscribe(subscriber: T, selector: ((Subscription<AlbumState>) -> Subscription<SelectedState>)?) {
        AppStore.storeExecutor.submit { subscribeNow(subscriber, selector) }
    }

    private fun <SelectedState,
        T : StoreSubscriber<SelectedState>> subscribeNow(subscriber: T, selector: ((Subscription<AlbumState>) -> Subscription<SelectedState>)?) {
        store.subscribe(subscriber, selector)
    }

    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        AppStore.storeExecutor.submit { unsubscribeNow(subscriber) }
    }

    private fun <SelectedState> unsubscribeNow(subscriber: StoreSubscriber<SelectedState>) {
        store.unsubscribe(subscriber)
    }

}

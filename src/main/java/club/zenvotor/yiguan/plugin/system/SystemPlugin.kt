package club.zenvotor.yiguan.plugin.system

import club.zenvotor.yiguan.data.net.model.SystemConfig
import club.zenvotor.yiguan.plugin.system.redux.SystemState
import club.zenvotor.yiguan.plugin.system.redux.middleware
import club.zenvotor.yiguan.plugin.system.redux.reduce
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import org.rekotlin.Action
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber

/**
 * The system store: holds the system config that the server hands out; before the first one
 * arrives every part of it reads as unset.
 */
object SystemPlugin {
    private val store = Store(
        reducer = ::reduce,
        state = SystemState(),
        middleware = listOf(AsyncMiddlewares.asyncMiddleware(), middleware)
    )

    fun config(): SystemConfig = store.state.config ?: SystemConfig()

    fun dispatch(action: Action) {
        AppStore.storeExecutor.submit { store.dispatch(action) }
    }

    fun subscribe(subscriber: StoreSubscriber<SystemState>) {
        AppStore.storeExecutor.submit { store.subscribe(subscriber) }
    }

    fun unsubscribe(subscriber: StoreSubscriber<SystemState>) {
        AppStore.storeExecutor.submit { store.unsubscribe(subscriber) }
    }
}

package club.zenvotor.yiguan.redux.middlewares

import club.zenvotor.yiguan.redux.AppStore
import org.rekotlin.Middleware

/**
 * Every store is touched on AppStore's one thread only: an action dispatched from any other thread
 * (a network callback, say) is queued there, and the caller goes on at once.
 */
object AsyncMiddlewares {
    fun <S> asyncMiddleware(): Middleware<S> = { _, _ ->
        { next ->
            { action ->
                if (AppStore.isStoreThread()) next(action) else AppStore.storeExecutor.execute { next(action) }
            }
        }
    }
}

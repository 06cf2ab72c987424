package club.zenvotor.yiguan.plugin.session

import club.zenvotor.yiguan.plugin.session.redux.SessionState
import club.zenvotor.yiguan.plugin.session.redux.dispatchMiddleware
import club.zenvotor.yiguan.plugin.session.redux.guardMiddleware
import club.zenvotor.yiguan.plugin.session.redux.reduce
import club.zenvotor.yiguan.redux.middlewares.AsyncMiddlewares
import org.rekotlin.Store

/**
 * The session plugin's store: sessions, system and interactive messages. Off the store thread a
 * dispatch is queued there.
 */
object SessionStore {
    val store = Store(
        reducer = ::reduce,
        state = SessionState(),
        middleware = listOf(AsyncMiddlewares.asyncMiddleware(), guardMiddleware, dispatchMiddleware)
    )
}

/*
 * Keeps the system store's config up to date. The middleware turns InitConfigAction into a config
 * request, and a successful answer comes back as SystemConfigResultAction. The reducer then stores
 * that config.
 */
package club.zenvotor.yiguan.plugin.system.redux

import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.SystemConfig
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.redux.actions.InitConfigAction
import club.zenvotor.yiguan.redux.observeOnStore
import org.rekotlin.Action
import org.rekotlin.Middleware

data class SystemConfigResultAction(val config: SystemConfig) : Action

fun reduce(action: Action, state: SystemState?): SystemState {
    // A null state starts from an empty SystemState, so config reads as unset.
    val s = state ?: SystemState()
    return if (action is SystemConfigResultAction) s.copy(config = action.config) else s
}

/** InitConfigAction fetches the config; a failed fetch leaves the last one in place. */
val middleware: Middleware<SystemState> = { dispatch, _ ->
    { next ->
        { action ->
            next(action)
            // next runs first, so the reducer sees InitConfigAction before the request starts. The
            // reducer returns that state unchanged.
            if (action is InitConfigAction) {
                Injection.provideAPIService().getSystemConfig().subscribeOnIO().map(ResponseMapper()).observeOnStore()
                    .subscribe({ dispatch(SystemConfigResultAction(it)) }, {})
            }
        }
    }
}

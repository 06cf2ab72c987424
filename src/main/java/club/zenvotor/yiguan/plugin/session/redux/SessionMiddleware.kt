/*
 * Two ReKotlin middlewares for the session store. guardMiddleware drops reloads of system or
 * interactive messages while a refresh of that list is running. dispatchMiddleware starts a
 * network request for each load, delete or paging action, then passes the action on. Each request
 * subscribes on IO and is observed on the store's scheduler. Its result, or for first-page loads
 * its failure, comes back as a new dispatched action.
 */
package club.zenvotor.yiguan.plugin.session.redux

import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.NotifyMessage
import club.zenvotor.yiguan.data.net.model.SessionListModel
import club.zenvotor.yiguan.data.net.model.SystemMsg
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.observeOnStore
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * Reads the loading entry under "key_system_msg" or "key_interactive_msg". If its refresh reports
 * isRefreshing, next is never called, so neither later middleware nor reducers see the action. A
 * null state or missing entry lets the action through.
 */
val guardMiddleware: Middleware<SessionState> = { _, getState ->
    { next ->
        { action ->
            when (action) {
                is LoadSystemMsgAction -> if (getState()?.loading?.get("key_system_msg")?.refresh?.isRefreshing == true) {
                    // A refresh is already running, drop the action
                } else {
                    next(action)
                }

                is LoadInteractiveMsgAction -> if (getState()?.loading?.get("key_interactive_msg")?.refresh?.isRefreshing == true) {
                    // A refresh is already running, drop the action
                } else {
                    next(action)
                }

                else -> next(action)
            }
        }
    }
}

/**
 * getState is read before next runs, so handle sees the state as it was before the reducer
 * processed LoadSessionsAction.
 */
val dispatchMiddleware: Middleware<SessionState> = { dispatch, getState ->
    { next ->
        { action ->
            when (action) {
                is LoadSessionsAction -> {
                    handle(getState(), dispatch)
                }
                is ResetSessionsAction -> {
                    handle(action, dispatch)
                }
                is ClearSessionsAction -> {
                    handle(action, dispatch)
                }

                is DeleteSessionAction -> {
                    fetchSessionDetail(action, dispatch)
                }

                is LoadSystemMsgAction -> {
                    fetchSystemMessages(action, dispatch)
                }

                is LoadInteractiveMsgAction -> {
                    fetchNotifyMessages(action, dispatch)
                }

                is LoadMoreSystemMsgAction -> {
                    fetchSystemMessagesPage(action, dispatch)
                }

                is LoadMoreInteractiveMsgAction -> {
                    fetchNotifyMessagesPage(action, dispatch)
                }

                else -> {
                    // 什么都不做！
                }
            }
            // Runs for every action, matched or not, after any request has been started, so
            // reducers still receive the load actions themselves.
            next(action)
        }
    }
}

private fun handle(action: ResetSessionsAction, dispatch: DispatchFunction) {
    // 什么都不做！
}

private fun handle(action: ClearSessionsAction, dispatch: DispatchFunction) {
    // 什么都不做！
}

/**
 * A second LoadSessionsAction while the "key_all" refresh is LOADING starts no new request; a null
 * state proceeds to fetch.
 */
private fun handle(state: SessionState?, dispatch: DispatchFunction) {
    if (state?.loading?.get("key_all")?.refresh == LoadStatus.LOADING) {
        return
    }
    fetchSessionList(dispatch)
}

private fun fetchSessionList(dispatch: DispatchFunction) {
    // Passes null to listSession, unlike the paging fetches, which pass action.score.
    Injection.provideAPIService()
        .listSession(null)
        .subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<List<SessionListModel>>() {

            override fun onNext(t: List<SessionListModel>) {
                dispatch(SessionResultAction(t))
            }

            // super.onError runs the base observer's handling first, then LoadAllFailedAction
            // reports the failure to the store.
            override fun onError(exception: Throwable) {
                super.onError(exception)
                dispatch(LoadAllFailedAction())
            }
        })
}

/**
 * Calls hide with the session id, and only on success dispatches RemoveSessionAction with that
 * same id. With no onError override, a failed call dispatches nothing, so the store keeps the
 * session.
 */
private fun fetchSessionDetail(action: DeleteSessionAction, dispatch: DispatchFunction) {
    Injection.provideAPIService()
        .hide(action.sessionId)
        .subscribeOnIO()
        .observeOnStore()
        .compose(ResponseTransformer())
        .subscribe(object : DefaultObserver<ApiResponse<*>>() {

            override fun onNext(t: ApiResponse<*>) {
                dispatch(RemoveSessionAction(action.sessionId))
            }
        })
}

/**
 * Loads the first page of system messages by passing null instead of a score.
 */
private fun fetchSystemMessages(action: LoadSystemMsgAction, dispatch: DispatchFunction) {
    Injection.provideAPIService()
        .listSystemMsg(null)
        .subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<List<SystemMsg>>() {

            override fun onNext(t: List<SystemMsg>) {
                dispatch(SystemMsgResultAction(t))
            }

            // LoadSystemMsgFailedAction is the store's only signal that this refresh ended in
            // failure.
            override fun onError(exception: Throwable) {
                super.onError(exception)
                dispatch(LoadSystemMsgFailedAction())
            }
        })
}

/**
 * Loads the first page of interactive messages with null, mirroring fetchSystemMessages.
 */
private fun fetchNotifyMessages(action: LoadInteractiveMsgAction, dispatch: DispatchFunction) {
    Injection.provideAPIService()
        .listMessages(null)
        .subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<List<NotifyMessage>>() {

            override fun onNext(t: List<NotifyMessage>) {
                dispatch(InteractiveMsgResultAction(t))
            }

            // Dispatches LoadInteractiveMsgFailedAction after the base observer's error handling.
            override fun onError(exception: Throwable) {
                super.onError(exception)
                dispatch(LoadInteractiveMsgFailedAction())
            }
        })
}

/**
 * Passes action.score to listSystemMsg and dispatches MoreSystemMsgResultAction rather than a
 * replacing result. No onError override means a failed page dispatches nothing.
 */
private fun fetchSystemMessagesPage(action: LoadMoreSystemMsgAction, dispatch: DispatchFunction) {
    Injection.provideAPIService()
        .listSystemMsg(action.score)
        .subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<List<SystemMsg>>() {

            override fun onNext(t: List<SystemMsg>) {
                dispatch(MoreSystemMsgResultAction(t))
            }
        })
}

/**
 * Same as the system-message paging fetch, using listMessages with action.score and
 * MoreInteractiveMsgResultAction; a failure dispatches no action.
 */
private fun fetchNotifyMessagesPage(action: LoadMoreInteractiveMsgAction, dispatch: DispatchFunction) {
    Injection.provideAPIService()
        .listMessages(action.score)
        .subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<List<NotifyMessage>>() {

            override fun onNext(t: List<NotifyMessage>) {
                dispatch(MoreInteractiveMsgResultAction(t))
            }
        })
}

/*
 * Builds the app store's middleware. Each middleware passes the action on with next. For the
 * actions it knows, it then starts a network request and dispatches the answer as result actions
 * for appReducer. Some builders only return the pay, rooms or pass-through middleware. Failed
 * requests dispatch nothing, except the live room list, which records FAILED with the error's
 * message.
 */
package club.zenvotor.yiguan.redux.middlewares

import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.actions.AudioLiveAction
import club.zenvotor.yiguan.redux.actions.InitConfigAction
import club.zenvotor.yiguan.redux.actions.LiveRoomAction
import club.zenvotor.yiguan.redux.actions.LiveRoomResultAction
import club.zenvotor.yiguan.redux.actions.LoadMoreAction
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.actions.MoreAudioLiveDailyRankingListAction
import club.zenvotor.yiguan.redux.actions.MoreAudioLiveDailyRankingListResultAction
import club.zenvotor.yiguan.redux.actions.MoodsToRelateResultAction
import club.zenvotor.yiguan.redux.actions.ContributionRankingPageAction
import club.zenvotor.yiguan.redux.actions.ContributionRankingResultAction
import club.zenvotor.yiguan.redux.actions.MyDailyRankAction
import club.zenvotor.yiguan.redux.actions.WeeklyRankingPageAction
import club.zenvotor.yiguan.redux.actions.WeeklyRankingResultAction
import club.zenvotor.yiguan.redux.observeOnStore
import org.rekotlin.Middleware

/** Passes every action on: none of the actions in this build is the middleware's to act on. */
private fun passOn(): Middleware<AppState> = { _, _ -> { next -> { action -> next(action) } } }

/** Hands the start-up config request to the system store, which holds the config. */
object ActionMiddlewares {
    /**
     * InitConfigAction is forwarded to the system store and is still passed on. appReducer then
     * sees it and leaves its state as it is.
     */
    fun actionMiddleware(): Middleware<AppState> = { _, _ ->
        { next ->
            { action ->
                if (action is InitConfigAction) SystemPlugin.dispatch(action)
                next(action)
            }
        }
    }
}

object UserMiddlewares {
    fun userMiddleware(): Middleware<AppState> = PayMiddleware.payMiddleware()
}

object FeedMiddlewares {
    fun feedMiddleware(): Middleware<AppState> = RoomsMiddleware.middleware()

    fun feedResultMiddleware(): Middleware<AppState> = passOn()
}

/** Loads the live room list (its loading status goes under the action's key) and the moods a live can be related to. */
object LiveRoomMiddlewares {
    /**
     * next runs before the request, so the reducers always see the action first.
     */
    fun liveRoomMiddleware(): Middleware<AppState> = { dispatch, _ ->
        { next ->
            { action ->
                next(action)
                if (action is LiveRoomAction) {
                    dispatch(LoadMoreAction(action.key, LoadStatus.LOADING))
                    // The argument is always empty here, and the result replaces the room order in
                    // appReducer.
                    Injection.provideAPIService().listLiveRoom("").subscribeOnIO().map(ResponseMapper()).observeOnStore()
                        .subscribe({
                            dispatch(LiveRoomResultAction(it))
                            // The rooms are dispatched before SUCCEED, so an observer that sees
                            // SUCCEED already finds the new list in the state.
                            dispatch(LoadMoreAction(action.key, LoadStatus.SUCCEED))
                        }, { dispatch(LoadMoreAction(action.key, LoadStatus.FAILED, it.message)) })
                }
                if (action is AudioLiveAction) {
                    // Errors are ignored, so the moods stay as they were.
                    Injection.provideAPIService().listMoodsToRelate().subscribeOnIO().map(ResponseMapper()).observeOnStore()
                        .subscribe({ dispatch(MoodsToRelateResultAction(it)) }, {})
                }
            }
        }
    }
}

/** Loads the next page of the hosts' daily and weekly rankings and of the listeners' contributions. */
object RankingMiddlewares {
    fun rankingMiddleware(): Middleware<AppState> = { dispatch, _ ->
        { next ->
            { action ->
                next(action)
                if (action is MoreAudioLiveDailyRankingListAction) {
                    // The page cursor is the last row's income, sent as text, plus its score.
                    Injection.provideAPIService().listHostRank("daily", action.lastIncome.toString(), action.score)
                        .subscribeOnIO().map(ResponseMapper()).observeOnStore()
                        .subscribe({
                            dispatch(MoreAudioLiveDailyRankingListResultAction(it.hostRank))
                            // myRank may be null; appReducer then keeps the daily rank it already
                            // had.
                            dispatch(MyDailyRankAction(it.myRank))
                        }, {})
                }
                if (action is WeeklyRankingPageAction) {
                    // An empty score marks the first page, so appReducer starts the weekly index
                    // over instead of adding to it.
                    Injection.provideAPIService().listHostRank("weekly", action.income.toString(), action.score)
                        .subscribeOnIO().map(ResponseMapper()).observeOnStore()
                        .subscribe({ dispatch(WeeklyRankingResultAction(action.score.isEmpty(), it)) }, {})
                }
                if (action is ContributionRankingPageAction) {
                    // The same first-page rule applies: appReducer replaces the contribution list
                    // for an empty score and appends to it otherwise.
                    Injection.provideAPIService().listContributionRank(action.contribution.toString(), action.score)
                        .subscribeOnIO().map(ResponseMapper()).observeOnStore()
                        .subscribe({ dispatch(ContributionRankingResultAction(action.score.isEmpty(), it)) }, {})
                }
            }
        }
    }
}

/*
 * Runs the mood store's requests as rekotlin middleware. filterMiddleware holds back a refresh of
 * a mood's latest or hottest list while that list's refresh flag is set. effectsMiddleware starts
 * the API call an action names, then passes the action on. The call's answer later comes back as a
 * separate dispatched result action. load unwraps the response body and can also report failure as
 * an action. done only waits for a successful reply. Both subscribe on IO and deliver on the
 * store's scheduler, so result actions are dispatched from there.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.redux.observeOnStore
import club.zenvotor.yiguan.utils.DiaryListHelper
import club.zenvotor.yiguan.utils.ListUtils
import io.reactivex.Observable
import org.rekotlin.Action
import org.rekotlin.Middleware

/** Drops a first-page request for a mood's list while that list is already loading. */
val filterMiddleware: Middleware<MoodState> = { _, getState ->
    { next ->
        { action ->
            val key = when (action) {
                is MoodDiaryAction -> DiaryRefer.Tab.Latest + action.moodId
                is MoodDiaryRecommendAction -> DiaryRefer.Tab.Hottest + action.moodId
                else -> null
            }
            // The action passes unless isRefreshing is exactly true, so a missing state, a missing
            // loading entry or a null refresh all let it through. For example, MoodDiaryAction for
            // mood m builds the key Tab.Latest + m. If that entry is refreshing, the action never
            // reaches next, and nothing later in the chain sees it.
            if (key == null || getState()?.loading?.get(key)?.refresh?.isRefreshing != true) next(action)
        }
    }
}

/** Starts the request a mood action names; its answer comes back as the matching result action. */
val effectsMiddleware: Middleware<MoodState> = { dispatch, _ ->
    { next ->
        { action ->
            val api = Injection.provideAPIService()
            // Actions not listed here start no request. Only the first-page diary and tag loads
            // name an error action. The other failures are left to DefaultObserver.
            when (action) {
                is MoodDiaryAction -> load(api.listFeed(feedQuery(action.moodId, "", action.selectGender, action.selectAge)), dispatch,
                    { DiaryListHelper.prepare(it); MoodDiaryResultAction(action.moodId, it) }, { MoodDiaryErrorResultAction(action.moodId) })
                is MoreMoodDiaryAction -> load(api.listFeed(feedQuery(action.moodId, action.score, action.selectGender, action.selectAge)), dispatch,
                    { DiaryListHelper.prepare(it); MoreMoodDiaryResultAction(action.moodId, it) })
                is MoodDiaryRecommendAction -> load(api.listDiariesByFeed(action.moodId, null), dispatch,
                    { DiaryListHelper.prepare(it); MoodDiaryRecommendResultAction(action.moodId, it) },
                    { MoodDiaryRecommendErrorResultAction(action.moodId) })
                is MoreMoodDiaryRecommendAction -> load(api.listDiariesByFeed(action.moodId, action.score), dispatch,
                    { DiaryListHelper.prepare(it); MoreMoodDiaryRecommendResultAction(action.moodId, it) })
                is MoodTopLiveAction -> load(api.listLiveRoomsInMood(action.moodId, null), dispatch,
                    { MoodTopLiveResultAction(action.moodId, it) })
                is MoreMoodTopLiveAction -> load(api.listLiveRoomsInMood(action.moodId, action.score), dispatch,
                    { MoreMoodTopLiveResultAction(action.moodId, it) })
                is MoodTopTagsAction -> load(api.listTopTags(action.mid), dispatch, { MoodTopTagsResultAction(action.mid, it) })
                is MoodTagAction -> load(api.listTags(action.mid), dispatch,
                    { MoodTagResultAction(action.mid, it) }, { MoodTagErrorResultAction(action.mid) })
                is MoodDetailAction -> load(api.getMood(action.moodId), dispatch, { MoodDetailResultAction(action.moodId, it) })
                is FavMoodAction -> done(api.favMood(action.mood), dispatch) { FavMoodResultAction(action.mood) }
                is UnfavMoodAction -> done(api.unfavMood(action.mood), dispatch) { UnfavMoodResultAction(action.mood) }
            }
            // Called for every action, after the request has only been started, so the result
            // action always arrives after this one.
            next(action)
        }
    }
}

/** The first page (an empty [score]) or the next of a mood's latest diaries, with the chosen filters. */
private fun feedQuery(moodId: String, score: String, gender: Set<Int>?, age: Set<String>?): Map<String, Any> {
    // lastScore is always sent: empty for the first page, the previous page's score for the next.
    val query = mutableMapOf<String, Any>("mid" to moodId, "lastScore" to score)
    // A filter is added only when its set is non-null. An empty set is still added.
    gender?.let { query["gender"] = ListUtils.toParam(it) }
    age?.let { query["age"] = ListUtils.toParam(it) }
    return query
}

/**
 * The ResponseMapper step turns ApiResponse<T> into its T. An error from the request or from that
 * step ends in onError.
 */
private fun <T : Any> load(request: Observable<ApiResponse<T>>, dispatch: (Action) -> Unit, result: (T) -> Action, error: (() -> Action)? = null) {
    request.subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<T>() {
            override fun onNext(t: T) {
                // The result lambda, including DiaryListHelper.prepare, runs here on the store's
                // scheduler.
                dispatch(result(t))
            }

            override fun onError(e: Throwable) {
                // DefaultObserver's own handling runs first. The error action is dispatched only
                // when the caller gave one.
                super.onError(e)
                error?.let { dispatch(it()) }
            }
        })
}

/**
 * The reply's body is ignored; the result action is built from the request's own data. With no
 * onError override, a failure dispatches nothing.
 */
private fun done(request: Observable<ApiResponse<*>>, dispatch: (Action) -> Unit, result: () -> Action) {
    request.subscribeOnIO()
        .observeOnStore()
        .compose(ResponseTransformer<ApiResponse<*>>())
        .subscribe(object : DefaultObserver<ApiResponse<*>>() {
            override fun onNext(t: ApiResponse<*>) {
                dispatch(result())
            }
        })
}

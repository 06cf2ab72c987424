/*
 * Redux middleware for tag screens that turns tag actions into network requests through the API
 * service from Injection. Each request subscribes on an IO scheduler, observes on the store
 * scheduler and unwraps the ApiResponse with ResponseMapper. Diary lists then go through
 * DiaryListHelper.prepare, and a result action is sent back through the store-level dispatch. The
 * two first-page loads wrap their request with withTimeout(300 ms) and dispatch an error action on
 * failure. Tag detail and next-page loads leave failures to DefaultObserver.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.redux.observeOnStore
import club.zenvotor.yiguan.utils.DiaryListHelper
import club.zenvotor.yiguan.utils.ListUtils
import club.zenvotor.yiguan.utils.withTimeout
import io.reactivex.Observable
import org.rekotlin.Action
import java.util.concurrent.TimeUnit

// Starts the tag requests for matching actions, then passes every action on to the next middleware.
val middleware = { dispatch: (Action) -> Unit, getState: () -> TagState? ->
    { next: (Action) -> Unit ->
        { action: Action ->
            when (action) {
                is TagDetailAction -> fetchTagDetail(action, dispatch)
                is TagDiaryAction -> loadDiaryFeedThrottled(action, dispatch)
                is MoreTagDiaryAction -> loadDiaryFeedWithScore(action, dispatch)
                is TagDiaryRecommendAction -> loadTagDiaryThrottled(action, dispatch)
                is MoreTagDiaryRecommendAction -> loadTagDiaryByScore(action, dispatch)
                else -> { }
            }
            // Every action reaches next, matched or not, right after its request starts. Results
            // arrive later through dispatch and so pass through the whole middleware chain again,
            // not just next.
            next(action)
        }
    }
}

/**
 * Loads the tag named by action.tid and dispatches TagAnnouncedAction with the mapped Tag. No
 * onError override exists here, so a failed request dispatches nothing.
 */
fun fetchTagDetail(
    action: TagDetailAction,
    nextDispatch: (Action) -> Unit
) {
    val observable: Observable<ApiResponse<Tag>> = Injection.provideAPIService().getTag(action.tid)
    observable.subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<Tag>() {
            override fun onNext(t: Tag) {
                nextDispatch(TagAnnouncedAction(t))
            }

        })
}

private fun loadDiaryFeedThrottled(action: TagDiaryAction, nextDispatch: (Action) -> Unit) {
    val request = mutableMapOf<String, Any>()
    request["tid"] = action.tagId
    // The first page sends an empty lastScore, while loadDiaryFeedWithScore sends action.score
    // under the same key.
    request["lastScore"] = ""
    // The gender and age keys are added only when the action carries those filters, each converted
    // by ListUtils.toParam. For example, with no filters the map holds just tid and lastScore.
    action.selectGender?.let {
        request["gender"] = ListUtils.toParam(it)
    }
    action.selectAge?.let {
        request["age"] = ListUtils.toParam(it)
    }

    val observable: Observable<ApiResponse<List<Diary>>> =
        Injection.provideAPIService().listFeedByTag(request)
    // withTimeout is applied to the raw request before the scheduler and mapping steps.
    observable.withTimeout(300, TimeUnit.MILLISECONDS).subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<List<Diary>>() {
            override fun onNext(t: List<Diary>) {
                // prepare runs on the list before the result action is built, so the store
                // receives the prepared list.
                DiaryListHelper.prepare(t)
                val result = TagDiaryResultAction(action.tagId, t)
                nextDispatch(result)
            }

            // After the default handling, TagDiaryErrorResultAction carries the tagId so the store
            // learns which tag's first page failed.
            override fun onError(exception: Throwable) {
                super.onError(exception)
                val errorResult = TagDiaryErrorResultAction(tagId = action.tagId)
                nextDispatch(errorResult)
            }
        })
}

/**
 * Loads a following feed page for the same tag and filters, keyed by action.score. It has no
 * timeout wrapper and no onError override, so a failure dispatches nothing.
 */
private fun loadDiaryFeedWithScore(action: MoreTagDiaryAction, nextDispatch: (Action) -> Unit) {
    val request = mutableMapOf<String, Any>()
    request["tid"] = action.tagId
    request["lastScore"] = action.score
    action.selectGender?.let {
        request["gender"] = ListUtils.toParam(it)
    }
    action.selectAge?.let {
        request["age"] = ListUtils.toParam(it)
    }

    val observable: Observable<ApiResponse<List<Diary>>> =
        Injection.provideAPIService().listFeedByTag(request)

    observable.subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<List<Diary>>() {
            override fun onNext(t: List<Diary>) {
                DiaryListHelper.prepare(t)
                val result = MoreTagDiaryResultAction(action.tagId, t)
                nextDispatch(result)
            }
        })
}

/**
 * Next recommended page: listDiariesByTag gets the action's score, and a failure dispatches no
 * action.
 */
private fun loadTagDiaryByScore(
    action: MoreTagDiaryRecommendAction,
    nextDispatch: (Action) -> Unit
) {
    val observable: Observable<ApiResponse<List<Diary>>> = Injection.provideAPIService()
        .listDiariesByTag(action.tagId, action.score)
    observable.subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<List<Diary>>() {
            override fun onNext(t: List<Diary>) {
                DiaryListHelper.prepare(t)
                val result = MoreTagDiaryRecommendResultAction(action.tagId, t)
                nextDispatch(result)
            }
        })
}

private fun loadTagDiaryThrottled(action: TagDiaryRecommendAction, nextDispatch: (Action) -> Unit) {
    val observable: Observable<ApiResponse<List<Diary>>> =
        Injection.provideAPIService().listDiariesByTag(action.tagId, null)

    val throttleObservable = observable.withTimeout(300, TimeUnit.MILLISECONDS)
    throttleObservable.subscribeOnIO()
        .observeOnStore()
        .map(ResponseMapper())
        .subscribe(object : DefaultObserver<List<Diary>>() {
            override fun onNext(t: List<Diary>) {
                DiaryListHelper.prepare(t)
                val result = TagDiaryRecommendResultAction(action.tagId, t)
                nextDispatch(result)
            }

            // Dispatches TagDiaryRecommendErrorResultAction for this tagId after DefaultObserver's
            // own error handling.
            override fun onError(exception: Throwable) {
                super.onError(exception)
                val error = TagDiaryRecommendErrorResultAction(action.tagId)
                nextDispatch(error)

            }
        })
}

/*
 * Runs the index screen's side effects as two rekotlin middlewares: one drops load requests that
 * the current state makes unneeded, the other maps each request action to a network or preference
 * call. Each handler starts an Rx chain that subscribes on the IO scheduler and observes back on
 * the store via observeOnStore. It unwraps the response through ResponseMapper and dispatches a
 * result action, and several handlers dispatch a fallback action on error. Most requests come in
 * pairs, one passing null and one passing the action's score to the same API method. Mood lists
 * are also cached as JSON in preferences, so IndexStateSelector can restore them later.
 */
package club.zenvotor.yiguan.plugin.index.redux

import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.AlbumCategory
import club.zenvotor.yiguan.data.net.model.Banner
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.MainModel
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.AppConfig.getAppContext
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.ad.AdVendorSelector
import club.zenvotor.yiguan.redux.observeOnStore
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.utils.needsRefresh
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * This can only block effects if it comes before effectMiddleware in the store's middleware list,
 * since skipped actions never reach next.
 */
val guardMiddleware: Middleware<IndexState> = { _, getState ->
    { next ->
        { action ->
            // skip load requests that the current state makes unnecessary
            val shouldSkip = when (action) {
                is MoodListRequestAction -> {
                    // A mood request passes when byStart() is true. Otherwise it is dropped once
                    // moodCategoryMap has any key, and it passes when the state or map is null,
                    // because the comparison with true then fails.
                    if (action.byStart()) false else getState()?.moodCategoryMap?.keys?.isNotEmpty() == true
                }
                is IndexStateReducer -> !needsRefresh(getState()?.tags) { it.id }
                else -> false
            }

            // A tag request (IndexStateReducer) is dropped when needsRefresh, given the current
            // tags keyed by id, returns false; every other action type passes. Dropped actions
            // reach neither later middleware nor the reducer.
            if (!shouldSkip) {
                next(action)
            }
        }
    }
}

/**
 * Starts the effect for a matching action before passing the action on. The reducer therefore sees
 * the request at once, while results arrive later as new actions through dispatch. Handlers return
 * immediately because their work is asynchronous.
 */
val effectMiddleware: Middleware<IndexState> = { dispatch, _ ->
    { next ->
        { action ->
            when (action) {
                is SaveMoodAction -> action.handle(dispatch)
                is IndexStateSelector -> action.handle(dispatch)
                is MoodListRequestAction -> action.handle(dispatch)
                is IndexStateReducer -> action.handle(dispatch)
                is IndexMiddleware -> action.handle(dispatch)
                is HotTagsScoreRequestAction -> action.handle(dispatch)
                is IndexRefreshAction -> action.handle(dispatch)
                is IndexPageAction -> action.handle(dispatch)
                is LoadAllDiariesAction -> action.handle(dispatch)
                is HotFeedsRequestAction -> action.handle(dispatch)
                is HotFeedsScoreRequestAction -> action.handle(dispatch)
                is IndexRouter -> action.handle(dispatch)
                is FollowFeedsScoreRequestAction -> action.handle(dispatch)
                is IndexSortAction -> action.handle(dispatch)
                is LoadOfficialDiariesAction -> action.handle(dispatch)
            }

            // runCatching drops any exception from later middleware or the reducer, so a failing
            // reducer does not propagate to the code that dispatched the action.
            runCatching { next(action) }
        }
    }
}

/**
 * An empty banner list counts as no banners and dispatches IndexSearchAction instead of
 * BannerLoadedAction.
 */
private fun IndexMiddleware.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listBanners()
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Banner>>() {
                override fun onNext(data: List<Banner>) {
                    when {
                        data.isNotEmpty() -> dispatch(BannerLoadedAction(data.toMutableList()))
                        else -> dispatch(IndexSearchAction())
                    }
                }
            })
}

/**
 * Results are dispatched for display first; then SaveMoodAction goes back through effectMiddleware
 * to persist the same list.
 */
private fun MoodListRequestAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listAllMoods()
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<MainModel>>() {
                override fun onNext(t: List<MainModel>) {
                    dispatch(IndexMainModelLoadedAction(t))
                    dispatch(SaveMoodAction(t))
                }
            })
}

/**
 * Writes the list as JSON under key_index_mood_cache inside a coroutine; dispatch is not used
 * here.
 */
private fun SaveMoodAction.handle(dispatch: DispatchFunction) {
    Injection.provideCoroutineScope().launch {
        PrefsHelper.putString(getAppContext(), "key_index_mood_cache", Injection.provideGson().toJson(mood))
    }
}

/**
 * Reads the cache that SaveMoodAction writes. A null or empty string, including the one written
 * after a failed parse, dispatches nothing.
 */
private fun IndexStateSelector.handle(dispatch: DispatchFunction) {
    Injection.provideCoroutineScope().launch {
        val str = PrefsHelper.getString(getAppContext(), "key_index_mood_cache")
        if (str?.isNotEmpty() == true) {
            try {
                val mainModels = Injection.provideGson().fromJson<List<MainModel>>(str, object : TypeToken<List<MainModel>>() {}.type)
                dispatch(IndexMainModelLoadedAction(mainModels))
            } catch (e: Exception) {
                // On a parse failure the cache is overwritten with an empty string, so later reads
                // skip it instead of failing again.
                e.printStackTrace()
                PrefsHelper.putString(getAppContext(), "key_index_mood_cache", "")
            }
        }
    }
}

/**
 * Loads hot tags with a null score. On failure it dispatches IndexActionCreator after
 * DefaultObserver's own error handling.
 */
private fun IndexStateReducer.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listHotTags(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Tag>>() {
                override fun onNext(t: List<Tag>) {
                    dispatch(IndexTagResultAction(t.toMutableList()))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    dispatch(IndexActionCreator())
                }
            })
}

/**
 * Same endpoint as IndexStateReducer but with the action's score, and no fallback action on error.
 */
private fun HotTagsScoreRequestAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listHotTags(score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Tag>>() {
                override fun onNext(t: List<Tag>) {
                    dispatch(HotTagsScoreLoadedAction(t))
                }
            })
}

/**
 * Unlike the other handlers, this one applies ResponseMapper before the scheduler operators.
 */
private fun IndexRefreshAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .getAlbumCategoryList()
            .map(ResponseMapper<List<AlbumCategory>>())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<AlbumCategory>>() {
                override fun onNext(t: List<AlbumCategory>) {
                    dispatch(AlbumCategoriesLoadedAction(t))
                }
            })
}

/**
 * Loads the diary list with a null score; success dispatches IndexDiaryLoadedAction and failure
 * dispatches IndexDataAction.
 */
private fun IndexPageAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listNewDiaries(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(t: List<Diary>) {
                    dispatch(IndexDiaryLoadedAction(t))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    dispatch(IndexDataAction())
                }
            })
}

/**
 * Score variant of IndexPageAction: it dispatches IndexDiaryRefreshedAction and nothing extra on
 * error.
 */
private fun LoadAllDiariesAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listNewDiaries(score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(t: List<Diary>) {
                    dispatch(IndexDiaryRefreshedAction(t))
                }
            })
}

/**
 * Ads are requested only after the diaries arrive, so a failed diary load dispatches
 * IndexFilterAction and loads no ads.
 */
private fun HotFeedsRequestAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listHotDiaries(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(t: List<Diary>) {
                    dispatch(HotFeedsLoadedAction(t))
                    loadAds()
                }

                // selectVendor may return null, in which case the safe-call chain stops and no ad
                // request is made. Otherwise the load is cut off after 8 seconds, and that timeout
                // reaches FeedAdSubscriber.onError.
                private fun loadAds() {
                    AdVendorSelector.selectVendor()
                            ?.loadAds(activity)
                            ?.timeout(8, TimeUnit.SECONDS)
                            ?.subscribeOnIO()
                            ?.observeOnStore()
                            ?.subscribe(FeedAdSubscriber(dispatch))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    dispatch(IndexFilterAction())
                }
            })
}

/**
 * Score variant: it uses loadMoreAds and FeedScoreAdSubscriber, so the ads are dispatched as the
 * "more" actions, and it has no error fallback.
 */
private fun HotFeedsScoreRequestAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listHotDiaries(score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(t: List<Diary>) {
                    dispatch(HotFeedsScoreLoadedAction(t))
                    loadAds()
                }

                private fun loadAds() {
                    AdVendorSelector.selectVendor()
                            ?.loadMoreAds(activity)
                            ?.timeout(8, TimeUnit.SECONDS)
                            ?.subscribeOnIO()
                            ?.observeOnStore()
                            ?.subscribe(FeedScoreAdSubscriber(dispatch))
                }
            })
}

/**
 * Loads followed diaries with a null score; failure dispatches IndexLoader.
 */
private fun IndexRouter.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listFollowedDiaries(null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(t: List<Diary>) {
                    dispatch(FollowFeedsLoadedAction(t))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    dispatch(IndexLoader())
                }
            })
}

/**
 * Score variant of IndexRouter, with no fallback on error.
 */
private fun FollowFeedsScoreRequestAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listFollowedDiaries(score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(t: List<Diary>) {
                    dispatch(FollowFeedsScoreLoadedAction(t))
                }
            })
}

/**
 * Loads diaries of the fixed profile id passed below with a null score; success dispatches
 * IndexOfficialLoadedAction and failure dispatches IndexStateAction.
 */
private fun IndexSortAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listUserDiariesByRealProfile("9VNeGvpJK1jNd7gMYxd4", null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(t: List<Diary>) {
                    dispatch(IndexOfficialLoadedAction(t))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    dispatch(IndexStateAction())
                }
            })
}

/**
 * Score variant for the same profile, dispatching IndexOfficialRefreshedAction.
 */
private fun LoadOfficialDiariesAction.handle(dispatch: DispatchFunction) {
    Injection.provideAPIService()
            .listUserDiariesByRealProfile("9VNeGvpJK1jNd7gMYxd4", score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(t: List<Diary>) {
                    dispatch(IndexOfficialRefreshedAction(t))
                }
            })
}

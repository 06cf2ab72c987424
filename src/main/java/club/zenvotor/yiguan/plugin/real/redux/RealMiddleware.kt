/*
 * Runs the network side effects for the real-profile Redux store. effectMiddleware matches each
 * incoming action, starts the request for it, and then passes the original action on to next. Each
 * request runs on the IO scheduler and is observed on the store's thread, and its success handler
 * dispatches a result action back into the store. A profile edit may upload a photo first, then
 * posts the profile and dispatches RealDetailAction, which comes back through effectMiddleware to
 * fetchRealUser. passthroughMiddleware forwards actions unchanged.
 */
package club.zenvotor.yiguan.plugin.real.redux

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.EmotionTagGroup
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.PhotoForUpload
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.events.Tab4IconChangedEvent
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.redux.observeOnStore
import club.zenvotor.yiguan.utils.PhotoUploader
import org.greenrobot.eventbus.EventBus
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * Forwards every action to next without reading the action or the state.
 */
val passthroughMiddleware: Middleware<RealState> = { _, _ ->
    { next ->
        {
            next(it)
        }
    }
}

/**
 * Action types not listed in the when start no request and are only forwarded.
 */
val effectMiddleware: Middleware<RealState> = { dispatch, getState ->
    { next ->
        { action ->
            when (action) {
                is RealEditAction -> editReal(action, dispatch)
                is EmotionTagsLoadAction -> fetchEmotionTags(action, dispatch)
                is RealDetailAction -> fetchRealUser(action, dispatch)
                is RealFollowAction -> supportReal(action, dispatch)
                is RealUnFollowAction -> unsupportReal(action, dispatch)
                is RealDiaryAction -> fetchDiaries(action, dispatch)
                is MoreRealDiaryAction -> fetchMoreDiaries(action, dispatch)
                is RealIdAction -> fetchFlashCard(action, dispatch)
            }

            // Runs for every action, matched or not, so reducers still receive the action that
            // triggered the request.
            next(action)
        }
    }
}

/**
 * Builds one of three request chains depending on which image the action carries, then applies the
 * same scheduling, transformation and success handling to the chosen chain.
 */
private fun editReal(action: RealEditAction, dispatch: DispatchFunction) {
    var photoBg: Photo? = null
    val hasBg = action.bgImg != null
    val hasAvatar = action.avatar != null

    // 不支持同时改头像和背景.
    if (hasBg && hasAvatar)
        // Thrown synchronously inside the middleware before any upload or request starts, so it
        // reaches whoever called dispatch.
        throw IllegalArgumentException("RealEditAction 不支持同时操作头像和背景")

    // 头像需要更新 Tab4
    var photoAvatar: Photo? = null

    // In the two image branches, flatMap posts the profile only after the upload results arrive.
    // In the else branch the profile is posted directly with both image arguments null.
    when {
        hasBg ->
            PhotoUploader.uploadPhotos(listOf(action.bgImg!!)).subscribeOnIO().flatMap { results ->
                val gson = Injection.provideGson()
                val photoDTOs = results.map {
                    PhotoForUpload.convertBy(it)
                }

                // Only the first upload result is sent. If the result list is empty, gson
                // serializes null and the post still goes out.
                val bgJson = gson.toJson(photoDTOs.firstOrNull())

                photoBg = results.firstOrNull()?.let {
                    val domain = SystemPlugin.config().dynamic?.imageDomain ?: "http://photo.pcdn.example/"

                    // The display URL is the domain followed by the key, for example a key
                    // "a/b.jpg" appended to the configured imageDomain. A null or empty key gives
                    // an empty URL, and the fixed fallback domain is used when the dynamic config
                    // has no imageDomain.
                    it.copy(url = if (it.key.isNullOrEmpty()) "" else domain + it.key)
                }

                Injection.provideAPIService().postRealProfile(action.name, action.birthday, null, bgJson, action.city,
            action.emotionTagId, action.interactUseReal).subscribeOnIO()
            }
        hasAvatar ->
            PhotoUploader.uploadPhotos(listOf(action.avatar!!)).subscribeOnIO().flatMap { results ->
                val gson = Injection.provideGson()
                val photoDTOs = results.map {
                    PhotoForUpload.convertBy(it)
                }

                val photoJson = gson.toJson(photoDTOs.firstOrNull())

                // Written inside flatMap before the post request is made, so onNext can read it
                // once the post succeeds.
                photoAvatar = results.firstOrNull()?.let {
                    val domain = SystemPlugin.config().dynamic?.imageDomain ?: "http://photo.pcdn.example/"

                    it.copy(url = if (it.key.isNullOrEmpty()) "" else domain + it.key)
                }

                Injection.provideAPIService().postRealProfile(action.name, action.birthday, photoJson, null, action.city,
            action.emotionTagId, action.interactUseReal).subscribeOnIO()
            }
        else -> Injection.provideAPIService().postRealProfile(action.name, action.birthday, null, null, action.city,
            action.emotionTagId, action.interactUseReal).subscribeOnIO()
    }.observeOnStore().compose(ResponseTransformer())
        .subscribe(object : DefaultObserver<ApiResponse<*>>() {
            override fun onNext(t: ApiResponse<*>) {
                if (hasAvatar)
                    // Only avatar edits notify the Tab4 icon. If the upload gave no photo, the
                    // event carries an empty string.
                    EventBus.getDefault().post(Tab4IconChangedEvent(AppConfig.tab4IsShowReal(), photoAvatar?.displayUrl ?: ""))
                // This dispatch goes through effectMiddleware again, so a successful edit is
                // followed by a fresh fetchRealUser for the same realId.
                dispatch(RealDetailAction(action.realId))
            }
        })
}

private fun fetchFlashCard(action: RealIdAction, dispatch: DispatchFunction) =
    Injection.provideAPIService().getFlashChatProfileCard(action.realId)
        .compose(ResponseTransformer())
        .subscribeOnIO()
        .observeOnStore()
        .subscribe(object : DefaultObserver<ApiResponse<FlashCard>>() {

            override fun onNext(t: ApiResponse<FlashCard>) {
                // If the response has no data, REAL_TOP_CARD_EMPTY is used instead, so the result
                // action always carries a card.
                dispatch(RealTopCardResultAction(action.realId, t.data ?: FlashCard.REAL_TOP_CARD_EMPTY))
            }

        })


private fun supportReal(action: RealFollowAction, dispatch: DispatchFunction) =
    Injection.provideAPIService().followRealProfile(action.realId)
        .compose(ResponseTransformer())
        .subscribeOnIO()
        .observeOnStore()
        .subscribe(object : DefaultObserver<ApiResponse<*>>() {

            override fun onNext(t: ApiResponse<*>) {
                // A result action is dispatched only from onNext, so a failed request produces no
                // follow or unfollow result.
                dispatch(RealFollowResultAction(action.realId))
            }

        })


private fun unsupportReal(action: RealUnFollowAction, dispatch: DispatchFunction) =
    Injection.provideAPIService().unfollowRealProfile(action.realId)
        .compose(ResponseTransformer())
        .subscribeOnIO()
        .observeOnStore()
        .subscribe(object : DefaultObserver<ApiResponse<*>>() {

            override fun onNext(t: ApiResponse<*>) {
                dispatch(RealUnFollowResultAction(action.realId))
            }

        })

/**
 * ResponseMapper unwraps the response into a RealUser here, where the follow, unfollow and
 * flash-card calls use ResponseTransformer instead.
 */
private fun fetchRealUser(action: RealDetailAction, dispatch: DispatchFunction) =
    Injection.provideAPIService().requestRealUser(action.realId)
        .map(ResponseMapper<RealUser>())
        .subscribeOnIO()
        .observeOnStore()
        .subscribe(object : DefaultObserver<RealUser>() {

            override fun onNext(t: RealUser) {
                dispatch(RealDetailResultAction(t))

                // Keep the cached current user in sync when viewing one's own real profile
                if (action.realId == AppConfig.currentUser()?.id) {
                    // currentUser() is read again inside let, and its real field is replaced with
                    // the fetched profile before the user is saved.
                    AppConfig.currentUser()?.let {
                        it.real = t
                        AppConfig.saveUser(it)
                    }
                }
            }
        })

private fun fetchEmotionTags(action: EmotionTagsLoadAction, dispatch: DispatchFunction) =
    Injection.provideAPIService().getEmotionTagList()
        .map(ResponseMapper<List<EmotionTagGroup>>())
        .subscribeOnIO()
        .observeOnStore()
        .subscribe(object : DefaultObserver<List<EmotionTagGroup>>() {

            override fun onNext(t: List<EmotionTagGroup>) {
                dispatch(EmotionTagsLoadedAction(t))
            }

        })

/**
 * Passes null as the second argument, where fetchMoreDiaries passes action.score.
 */
private fun fetchDiaries(action: RealDiaryAction, dispatch: DispatchFunction) =
    Injection.provideAPIService().listUserDiariesByRealProfile(action.realId, null)
        .map(ResponseMapper<List<Diary>>())
        .subscribeOnIO()
        .observeOnStore()
        .subscribe(object : DefaultObserver<List<Diary>>() {

            override fun onNext(diaries: List<Diary>) {
                dispatch(RealDiaryResultAction(action.realId, diaries))
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Unlike fetchMoreDiaries, a failure here also dispatches an error result for this
                // realId, after the default error handling runs.
                dispatch(RealDiaryErrorResultAction(action.realId))
            }

        })

private fun fetchMoreDiaries(action: MoreRealDiaryAction, dispatch: DispatchFunction) =
    Injection.provideAPIService().listUserDiariesByRealProfile(action.realId, action.score)
        .map(ResponseMapper<List<Diary>>())
        .subscribeOnIO()
        .observeOnStore()
        .subscribe(object : DefaultObserver<List<Diary>>() {

            override fun onNext(diaries: List<Diary>) {
                // The extra diaries are dispatched under the same realId, so the reducer can match
                // them to that profile.
                dispatch(MoreRealDiaryResultAction(action.realId, diaries))
            }

        })

/*
 * Middleware for the IM store that starts side effects for request actions and turns their
 * outcomes into result actions. `middlewareFactory` picks the `dispatchAction` overload by the
 * action's type. Most overloads build one Rx chain that calls the API on the IO scheduler, moves
 * back to the store thread, unwraps the body with `ResponseMapper`, and dispatches a result
 * action. Emoticon loading also keeps a JSON copy of the list in preferences under "key_emoticon";
 * `SaveEmoticonToDeskAction` writes that copy and `EmoticonLoadAction` reads it. Local music comes
 * from a MediaStore scan instead of the network.
 */
package club.zenvotor.yiguan.im.redux

import android.content.Context
import android.provider.MediaStore
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.AudioLiveConnectInfo
import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.data.net.model.LiveConnectPermissionState
import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect
import club.zenvotor.yiguan.data.net.model.LocalMusic
import club.zenvotor.yiguan.data.net.model.NetworkMusic
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.LoadingHelper
import club.zenvotor.yiguan.im.events.LocalMusicScanCompleteEvent
import club.zenvotor.yiguan.im.models.CardQuestion
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.redux.observeOnStore
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.widgets.imageviewer.ImageUrlHelper
import club.zenvotor.yiguan.utils.PhotoUploader
import club.zenvotor.yiguan.utils.getLogger
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.rekotlin.Action

/**
 * Builds a per-room key by joining the two ids with an underscore. A null selection becomes the
 * text "null" through the string template, so ("r1", null) gives "r1_null" and ("r1", "s2") gives
 * "r1_s2".
 */
val roomKeyFunction: (String, String?) -> String = { roomId, selectionId ->
    "${roomId}_${selectionId}"
}

//handle the action with side effect
val middlewareFactory: ((Action) -> Unit, () -> IMState?) -> ((Action) -> Unit) -> (Action) -> Unit =
    { dispatch, _ ->
        { next -> { action ->
            when (action) {
                is QuestionAction -> dispatchAction(action, dispatch)
                is MoreQuestionAction -> dispatchAction(action, dispatch)
                is EmoticonLoadAction -> dispatchAction(action, dispatch)
                is SaveEmoticonToDeskAction -> dispatchAction(action, dispatch)
                is AddEmoticonAction -> dispatchAction(action, dispatch)
                is FavEmoticonAction -> dispatchAction(action, dispatch)
                is DeleteEmoticonAction -> dispatchAction(action, dispatch)
                is MoveToFrontEmoticonAction -> dispatchAction(action, dispatch)
                is DailyGiftRankAction -> dispatchAction(action,dispatch)
                is WeeklyGiftRankAction -> dispatchAction(action,dispatch)
                is AllTimeGiftRankAction -> dispatchAction(action,dispatch)
                is MoreDailyGiftRankAction -> dispatchAction(action,dispatch)
                is MoreWeeklyGiftRankAction -> dispatchAction(action,dispatch)
                is MoreAllTimeGiftRankAction -> dispatchAction(action,dispatch)

                is ScanLocalMusicAction -> dispatchAction(action,dispatch)
                is BackgroundMusicLoadAction -> dispatchAction(action,dispatch)
                is WaitingConnectAction -> dispatchAction(action,dispatch)
                is  AudioLiveStartAction -> dispatchAction(action,dispatch)
                is  LiveConnectPermissionStateAction -> dispatchAction(action,dispatch)
                is  GetCurrentLiveConnectInfoAction -> dispatchAction(action,dispatch)
                is  FansBadgeAction -> dispatchAction(action,dispatch)
            }
            // Every action goes on to the next middleware, whether or not a branch matched; the
            // `when` has no else, so unmatched actions pass straight through. Network results
            // arrive later through `dispatch`. The cached emoticon path is different: it
            // dispatches inside the `dispatchAction` call, before this line forwards the request
            // action.
            next(action)
        }
        }
    }

//==========================通用对话框相关============================//
//申请通用对话框
private fun dispatchAction(action: QuestionAction, dispatch: (Action) -> Unit) {
    // First page of cards: the third argument, the paging score, is null here.
    // `MoreQuestionAction` passes a score instead.
    Injection.provideAPIService().listGameCards(action.roomId, action.selectionId,null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<CardQuestion>())
            .doOnNext {
                // Runs on the store thread because `observeOnStore` comes before `map`. The result
                // is dispatched even when the page is empty. `DefaultObserver` only ends the chain
                // and receives any error.
                dispatch(
                        QuestionResultAction(
                                action.roomId,
                                action.selectionId,
                                it
                        )
                )
            }
            .subscribe(DefaultObserver())
}

private fun dispatchAction(action: MoreQuestionAction, dispatch: (Action) -> Unit) {
    // Loads the next page of cards from `action.score`. The reducer receives the result as a
    // separate `MoreQuestionResultAction` so it can tell it apart from a first-page result.
    Injection.provideAPIService().listGameCards(action.roomId, action.selectionId, action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<CardQuestion>())
            .doOnNext {
                dispatch(
                        MoreQuestionResultAction(
                                action.roomId,
                                action.selectionId,
                                it
                        )
                )
            }
            .subscribe(DefaultObserver())
}

//==========================表情弹层相关============================//
//表情加载
private fun dispatchAction(action: EmoticonLoadAction, dispatch: (Action) -> Unit) {
    // Chooses between the preference cache and the server. The server is asked only when the cache
    // is absent, unreadable, or holds an empty list.
    val application = AppConfig.getAppContext()
    // Stays null unless the cached JSON parses to a list, so each failure path below falls through
    // to the network fetch.
    var installed: MutableList<Photo>? = null
    //decode cached values
    val cached = PrefsHelper.getString(application, "key_emoticon")
    //load from cache
    if (cached?.isNotEmpty() == true) {
        // Malformed JSON throws here. The catch clears "key_emoticon" so the next load does not
        // fail to parse the same text again.
        try {
            // An anonymous `TypeToken` subclass is needed so Gson keeps the generic element type
            // `Photo` and does not produce raw maps.
            val type = object : TypeToken<List<Photo>>() {}.type
            installed = Injection.provideGson().fromJson(cached, type)
        } catch (e: Exception) {
            e.printStackTrace()
            installed = null
            //erase cache
            PrefsHelper.putString(AppConfig.getAppContext(), "key_emoticon", "")
        }
    } else {
        installed = null
    }
    //use cached value or fetch from server
    if (installed != null && installed!!.isNotEmpty()) {
        // Cache hit: the result is dispatched synchronously on the caller's thread, with no
        // network call and no image prefetch.
        dispatch(EmoticonResultAction(installed as List<Photo>))
    } else {
        // The server list is not written back to "key_emoticon" here; only
        // `SaveEmoticonToDeskAction` writes that key.
        Injection.provideAPIService().getEmoticons()
                .subscribeOnIO()
                .map(ResponseMapper<List<Photo>>())
                .doOnNext(::asyncEmoticonsDownload)
                .observeOnStore()
                .subscribe(object : DefaultObserver<List<Photo>>(false) {
                    // `asyncEmoticonsDownload` runs in `doOnNext` before `observeOnStore`, so it
                    // blocks on the IO thread. This list is dispatched only after every image has
                    // been tried.
                    override fun onNext(t: List<Photo>) {
                        LoadingHelper.setLoading(false)
                        dispatch(EmoticonResultAction(t))
                    }

                    // Clears the loading flag on failure too, so a failed fetch does not leave the
                    // loading indicator set.
                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        LoadingHelper.setLoading(false)
                    }
                })
    }
}

private fun dispatchAction(action: SaveEmoticonToDeskAction, dispatch: (Action) -> Unit) {
    // Replaces the whole cached list with the action's emoticons as JSON under the same key
    // `EmoticonLoadAction` reads.
    PrefsHelper.putString(
            AppConfig.getAppContext(),
            "key_emoticon", Injection.provideGson().toJson(action.emoticons)
    )
}

private fun dispatchAction(action: AddEmoticonAction, dispatch: (Action) -> Unit) {
    BroadcastHelper.track("edit_emoticon")
    // Uploads the local photos first, then registers the uploaded result with the server, then
    // prefetches the images before the store sees the new list.
    PhotoUploader.uploadPhotos(action.localPhotos)
            .subscribeOnIO()
            .flatMap {
                // A Gson built with `excludeFieldsWithoutExposeAnnotation` writes only fields
                // marked @Expose, so other `Photo` fields stay out of the request body.
                val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(it)
                Injection.provideAPIService().addEmoticons(json).subscribeOnIO()
            }
            .map(ResponseMapper<List<Photo>>())
            .flatMap(::ensureEmoticonsDownloadCompleted)
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Photo>>() {
                override fun onNext(t: List<Photo>) {
                    // The result is dispatched before the success event is tracked. Any failure in
                    // upload, request or mapping reaches `onError` and tracks the failure event.
                    dispatch(AddEmoticonResultAction(t))
                    BroadcastHelper.track("edit_emoticon_success")
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    BroadcastHelper.track("edit_emoticon_fail")
                }
            })
}

// downloads the images one by one and waits for each before passing the list on
private fun ensureEmoticonsDownloadCompleted(list: List<Photo>): Observable<List<Photo>> {
    // One try wraps the whole loop. The first failed download stops the downloads that remain, but
    // the list is still emitted, so the add flow never fails because of a prefetch.
    try {
        // Falls back to 480 when there is no dynamic config or it has no feed image size.
        val photoScale =
                SystemPlugin.config().dynamic?.feedImageSize ?: 480
        val photoDomain = SystemPlugin.config().dynamic?.imageDomain
                ?: "http://photo.pcdn.example/"

        for (photo in list) {
            // The full address is the image domain followed by the photo key, passed with the
            // scale to `ImageUrlHelper.resizeUrl`.
            val url = ImageUrlHelper.resizeUrl(photoDomain + photo.key, photoScale)
            // `submit().get()` blocks until Glide has the file on disk, so this must not run on
            // the main thread.
            val file = Glide.with(AppConfig.getAppContext()).asFile().load(url).submit().get()
            getLogger().i("ensureEmoticonsDownloadCompleted " + url + " " + file.length())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Emits the same list it received, whatever happened with the downloads.
    return Observable.just(list)
}

/**
 * Prefetches the images into Glide's disk cache. It returns without doing anything when the app
 * context is null.
 */
private fun asyncEmoticonsDownload(emoticons: List<Photo>) {
    val application = AppConfig.getAppContext() ?: return
    val photoScale = SystemPlugin.config().dynamic?.feedImageSize ?: 480
    val photoDomain =
            SystemPlugin.config().dynamic?.imageDomain ?: "http://photo.pcdn.example/"
    for (photo in emoticons) {
        val url = ImageUrlHelper.resizeUrl(photoDomain + photo.key, photoScale)
        // Each photo has its own try, so one failed image is logged and the loop goes on with the
        // next one; this differs from `ensureEmoticonsDownloadCompleted`.
        try {
            val file = Glide.with(application).asFile().load(url).submit()
            // `file.get()` blocks until that image finishes or fails, so the downloads run one
            // after another.
            getLogger().i("asyncEmoticonsDownload " + url + " " + file.get().length())
        } catch (t: Throwable) {
            t.printStackTrace()
            getLogger().i("asyncEmoticonsDownload exception " + t.toString())
        }
    }
}

private fun dispatchAction(action: FavEmoticonAction, dispatch: (Action) -> Unit) {
    // Sends the chosen emoticons to the same `addEmoticons` endpoint as uploads, with the same
    // @Expose-only serialization. No upload or prefetch step comes first.
    val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(action.emoticons)
    Injection.provideAPIService().addEmoticons(json)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<Photo>>())
            .subscribe(object : DefaultObserver<List<Photo>>() {
                override fun onNext(t: List<Photo>) {
                    ToastUtils.show("已添加到表情收藏")
                    // Reuses `AddEmoticonResultAction`, so reducers handle a favourited emoticon
                    // the same way as an uploaded one. No tracking events are sent for this path.
                    dispatch(AddEmoticonResultAction(t))
                }
            })
}

private fun dispatchAction(action: DeleteEmoticonAction, dispatch: (Action) -> Unit) {
    BroadcastHelper.track("edit_emoticon")
    // Only the ids go to the server, as a JSON array.
    val ids = action.emoticons.map { it.id }
    val json = Injection.provideGson().toJson(ids)
    Injection.provideAPIService().deleteEmoticons(json)
            .subscribeOnIO()
            .observeOnStore()
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(t: ApiResponse<*>) {
                    // The result carries the emoticons from the request, not the server body, so
                    // reducers remove exactly the items the user picked.
                    dispatch(DeleteEmoticonResultAction(action.emoticons))
                    BroadcastHelper.track("edit_emoticon_success")
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    BroadcastHelper.track("edit_emoticon_fail")
                }
            })
}

private fun dispatchAction(action: MoveToFrontEmoticonAction, dispatch: (Action) -> Unit) {
    BroadcastHelper.track("edit_emoticon")
    val ids = action.emoticons.map { it.id }
    val json = Injection.provideGson().toJson(ids)
    // Same flow as deletion: ids as a JSON array, and a result built from the action's own
    // emoticons once the response passes `ResponseTransformer`.
    Injection.provideAPIService().moveEmoticonsToTop(json)
            .subscribeOnIO()
            .observeOnStore()
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(t: ApiResponse<*>) {
                    dispatch(MoveToFrontEmoticonResultAction(action.emoticons))
                    BroadcastHelper.track("edit_emoticon_success")
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    BroadcastHelper.track("edit_emoticon_fail")
                }
            })
}

//==========================送礼排行榜相关============================//
//加载每日礼物榜
private fun dispatchAction(action: DailyGiftRankAction, dispatch: (Action) -> Unit) {
    // First page of the daily rank, with a null score. The result is dispatched even when empty,
    // so an empty list can replace the old one.
    Injection.provideAPIService().listLiveGiftRank(action.roomId, "daily",null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<AudioLiveGiftRank>>())
            .doOnNext {
                dispatch(
                        DailyGiftRankResultAction(
                                it
                        )
                )
            }
            .subscribe(DefaultObserver())
}

//加载每周礼物榜
private fun dispatchAction(action: WeeklyGiftRankAction, dispatch: (Action) -> Unit) {
    // First page of the weekly rank, handled the same way as the daily one.
    Injection.provideAPIService().listLiveGiftRank(action.roomId, "weekly",null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<AudioLiveGiftRank>>())
            .doOnNext {
                dispatch(
                        WeeklyGiftRankResultAction(
                                it
                        )
                )
            }
            .subscribe(DefaultObserver())
}

//加载全部礼物榜
private fun dispatchAction(action: AllTimeGiftRankAction, dispatch: (Action) -> Unit) {
    // First page of the all-time rank, handled the same way as the daily one.
    Injection.provideAPIService().listLiveGiftRank(action.roomId, "allTime",null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<AudioLiveGiftRank>>())
            .doOnNext {
                dispatch(
                        AllTimeGiftRankResultAction(
                                it
                        )
                )
            }
            .subscribe(DefaultObserver())
}

//加载每日礼物榜并分页
private fun dispatchAction(action: MoreDailyGiftRankAction, dispatch: (Action) -> Unit) {
    // Next daily page from `action.score`.
    Injection.provideAPIService().listLiveGiftRank(action.roomId, "daily", action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<AudioLiveGiftRank>>())
            .doOnNext {
                // Empty pages are dropped, so reaching the end appends nothing and dispatches
                // nothing.
                if (it.isNotEmpty()){
                    dispatch(
                            MoreDailyGiftRankResultAction(
                                    it
                            )
                    )
                }
            }
            .subscribe(DefaultObserver())
}

//加载每周礼物榜并分页
private fun dispatchAction(action: MoreWeeklyGiftRankAction, dispatch: (Action) -> Unit) {
    // Next weekly page; empty pages are dropped as in the daily case.
    Injection.provideAPIService().listLiveGiftRank(action.roomId, "weekly", action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<AudioLiveGiftRank>>())
            .doOnNext {
                if (it.isNotEmpty()){
                    dispatch(
                            MoreWeeklyGiftRankResultAction(
                                    it
                            )
                    )
                }
            }
            .subscribe(DefaultObserver())
}

//加载全部礼物榜并分页
private fun dispatchAction(action: MoreAllTimeGiftRankAction, dispatch: (Action) -> Unit) {
    // Next all-time page; empty pages are dropped as in the daily case.
    Injection.provideAPIService().listLiveGiftRank(action.roomId, "allTime", action.score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<AudioLiveGiftRank>>())
            .doOnNext {
                if (it.isNotEmpty()){
                    dispatch(
                            MoreAllTimeGiftRankResultAction(
                                    it
                            )
                    )
                }
            }
            .subscribe(DefaultObserver())
}


//==========================连麦相关============================//
//加载连麦用户
private fun dispatchAction(action: AudioLiveStartAction, dispatch: (Action) -> Unit) {
    // Pages through waiting connectors from `action.start`.
    Injection.provideAPIService().listLiveWaitingConnects(action.audioLiveId, action.start)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<LiveWaitingConnect>>())
            .doOnNext {
                // An empty page dispatches nothing, so the list already in the store stays as it
                // is.
                if (it.isNotEmpty()) {
                    dispatch(MoreWaitingConnectResultAction(it))
                }
            }
            .subscribe(DefaultObserver())
}

//加载连麦用户
private fun dispatchAction(action: WaitingConnectAction, dispatch: (Action) -> Unit) {
    // Always loads from offset 0. `WaitingConnectResultAction` carries a fresh first page, which
    // is dispatched even when empty.
    Injection.provideAPIService().listLiveWaitingConnects(action.audioLiveId, 0)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<LiveWaitingConnect>>())
            .doOnNext {
                dispatch(
                        WaitingConnectResultAction(
                                it
                        )
                )
            }
            .subscribe(DefaultObserver())
}

private fun dispatchAction(
    action: LiveConnectPermissionStateAction,
    dispatch: (Action) -> Unit
) {
    // The result is tagged with `audioLiveId` so the reducer can match it to the live room that
    // asked for it.
    Injection.provideAPIService().getLiveConnectStatus(action.audioLiveId)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<LiveConnectPermissionState>())
            .doOnNext {
                dispatch(
                        LiveConnectPermissionStateResultAction(
                                action.audioLiveId,
                                it
                        )
                )
            }
            .subscribe(DefaultObserver())
}

private fun dispatchAction(
    action: GetCurrentLiveConnectInfoAction,
    dispatch: (Action) -> Unit
) {
    Injection.provideAPIService().getCurrentLiveConnect(action.audioLiveId)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<AudioLiveConnectInfo>())
            .doOnNext {
                // Every successful response dispatches exactly one of two actions. With a
                // connector present the info is stored; with no connector, or a null body, the
                // current connector is cleared.
                if (it?.connector != null) {
                    dispatch(
                            CurrentLiveConnectInfoResultAction(
                                    action.audioLiveId,
                                    it
                            )
                    )
                } else {
                    dispatch(ClearCurrentConnectorAction())
                }
            }
            .subscribe(DefaultObserver())
}

private fun dispatchAction(action: FansBadgeAction, dispatch: (Action) -> Unit){
    // Fetches the current user's fans badge and passes it unchanged to
    // `LiveFansBadgeStatusResultAction`.
    Injection.provideAPIService().getMyFansBadge()
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<FansBadge>())
            .doOnNext {
                dispatch(LiveFansBadgeStatusResultAction(it))
            }
            .subscribe(DefaultObserver())
}


//==========================本地音乐相关============================//
private fun dispatchAction(action: ScanLocalMusicAction, dispatch: (Action) -> Unit) {
    // Scans synchronously on whatever thread dispatched the action. The MediaStore query and every
    // `AddLocalMp3Action` happen before this middleware forwards the request.
    loadLocalMusic(action.context, dispatch)
}

//加载后台音乐
private fun dispatchAction(action: BackgroundMusicLoadAction, dispatch: (Action) -> Unit) {
    // Fetches the network background-music list and dispatches it as `NetworkBGMResultAction` on
    // the store thread.
    Injection.provideAPIService().listBackgroundMusic()
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<NetworkMusic>>())
            .doOnNext {
                dispatch(NetworkBGMResultAction(it))
            }
            .subscribe(DefaultObserver())
}

//加载本地音乐
fun loadLocalMusic(context: Context, dispatch: (Action) -> Unit) {
    // Reads external audio rows sorted by `TITLE_KEY`, and dispatches one action per mp3 as it
    // reads.
    val mContentResolver = context.contentResolver
    val cursor =
            mContentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.IS_MUSIC,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DURATION
            ), null, null, MediaStore.Audio.Media.TITLE_KEY
            )
    // With no cursor the function returns early: no completion event, no clear action.
    if (cursor == null) {
        return
    }
    var isFind = false
    var i = 0
    // `IS_MUSIC` is read only for logging. A row is kept when its display name contains "mp3"
    // anywhere, not only as the file extension.
    while (cursor.moveToNext()) {
        val isMusic =
                cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC))
        val fileName: String = cursor.getString(
                cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
        )
        getLogger().i("localMusic isMusic：" + isMusic + "  fileName" + fileName)
        if (fileName.contains("mp3")) {
            val path: String =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
            val _id =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
            val songName: String =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
            val duration =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
            val local = LocalMusic(
                    id = _id.toString(),
                    title = songName,
                    duration = duration,
                    path = path,
                    fileName = fileName
            )
            getLogger().i("localMp3 isMusic：" + isMusic + "  path" + path + " " + local)
            // The counter goes up before the dispatch, so each action carries a 1-based running
            // count. The third match is sent with 3.
            i++
            dispatch(AddLocalMp3Action(local, i))
        }
    }
    // Posted once after the whole cursor has been read, including when nothing matched.
    EventBus.getDefault().post(LocalMusicScanCompleteEvent(i == 0 || isFind))
    // The clear action is dispatched only when no row matched. If matches exist, earlier entries
    // in the store are not cleared here.
    if (i == 0) {
        dispatch(ClearLocalMp3Action())
    }
    // The cursor is closed only after the event and the clear action.
    cursor.close()
}

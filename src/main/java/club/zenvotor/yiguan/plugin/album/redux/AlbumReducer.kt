/*
 * Carries out the network work behind album actions in a ReKotlin store: the middleware pair here
 * sits in front of the reducer and turns request actions into API calls. When it is placed ahead
 * of sideEffectMiddleware, stateGuardMiddleware drops AlbumLoadAction while tag categories are
 * already in the state, so no request is made. sideEffectMiddleware starts the matching request
 * and then forwards every action unchanged. Each request runs on the IO scheduler and reports back
 * on the store scheduler by sending result actions through the middleware's dispatch function.
 * Create, edit, delete, associate and unassociate also broadcast loading, success and fail states
 * under the "extra_request_state" extra.
 */
package club.zenvotor.yiguan.plugin.album.redux

import android.content.Intent
import club.zenvotor.yiguan.data.exception.AlbumWasDeletedException
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.AlbumTagCategory
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.plugin.stable.DiaryDeleteAction
import club.zenvotor.yiguan.plugin.stable.DiaryRemoveAction
import club.zenvotor.yiguan.plugin.stable.StableStore
import club.zenvotor.yiguan.redux.observeOnStore
import club.zenvotor.yiguan.utils.PhotoUploader
import club.zenvotor.yiguan.utils.withTimeout
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import org.rekotlin.Action
import org.rekotlin.Middleware

// Tag categories are loaded only while the state holds none
val stateGuardMiddleware: Middleware<AlbumState> = { _, getState ->
    { next ->
        { action ->
            when (action) {
                is AlbumLoadAction -> {
                    // getState() can be null before any state exists. A null state, null tags or
                    // an empty list lets the action pass. A non-empty list swallows the action, so
                    // neither later middleware nor the reducer sees it.
                    val tags = getState()?.tags
                    if (tags == null || tags.isEmpty()) {
                        next(action)
                    }
                }
                else -> next(action)
            }
        }
    }
}

/**
 * The first parameter is the store's dispatch function. Every helper receives it as send, so
 * result actions re-enter the whole middleware chain from the top rather than going straight to
 * the reducer.
 */
val sideEffectMiddleware: Middleware<AlbumState> = { send, _ ->
    { next ->
        { action ->
            when (action) {
                is AlbumCreateAction -> createAlbum(action, send)
                is AlbumEditAction -> editAlbum(action, send)
                is AlbumMyAllAction -> loadAlbums(action, send)
                is AlbumDetailAction -> loadAlbum(action, send)
                is AlbumDeleteAction -> deleteAlbum(action, send)
                is AlbumFollowAction -> subscribeAlbum(action, send)
                is AlbumUnFollowAction -> unsubscribeAlbum(action, send)
                is AlbumAssociateAction -> associateAlbum(action, send)
                is AlbumUnAssociateAction -> unassociateAlbum(action, send)
                is AlbumLoadAction -> loadTagCategories(action, send)
                is AlbumDiaryAction -> loadAlbumDiaries(action, send)
                is MoreAlbumDiaryAction -> loadAlbumDiariesByScore(action, send)
                is AlbumCategoryDiaryAction -> loadDiaryPage(action, send)
                is MoreAlbumCategoryDiaryAction -> loadDiaryPageByScore(action, send)
                is AlbumSessionDiaryAction -> loadFeedDiaries(action, send)
                // 专辑相关日记加载更多
                is MoreAlbumSessionDiaryAction -> loadFeedDiariesByScore(action, send)
            }
            // Runs for every action, matched or not. The helpers only start asynchronous requests,
            // so results always arrive later as separate actions sent through send.
            next(action)
        }
    }
}

/**
 * Broadcasts loading, uploads the single photo, then creates the album using the first uploaded
 * photo's key. Success sends AlbumCreateResultAction and then broadcasts success. Failure
 * broadcasts fail but sends no store action, so the state is left unchanged.
 */
private fun createAlbum(action: AlbumCreateAction, send: (Action) -> Unit) {
    val startIntent = Intent("album_create").also {
        it.putExtra("extra_request_state", "request_state_loading")
    }
    // Sent synchronously before the upload subscription starts, so listeners always see loading
    // before success or fail.
    BroadcastHelper.sendBroadcast(startIntent)

    // 上传专辑图片并进行专辑创建
    PhotoUploader.uploadPhotos(listOf(action.photo))
            .subscribeOnIO()
            .flatMap({ photos: List<Photo> ->
                createAlbumRequest(action, photos)
            })
            .observeOnStore()
            .subscribe(object : DefaultObserver<Album>() {
                override fun onNext(album: Album) {
                    // The store action is sent before the success broadcast. A reversed order
                    // would let listeners react to success before the result action has been sent.
                    send(AlbumCreateResultAction(album))

                    val successIntent = Intent("album_create").also {
                        it.putExtra("extra_request_state", "request_state_success")
                    }
                    BroadcastHelper.sendBroadcast(successIntent)
                }

                override fun onError(exception: Throwable) {
                    // Keeps DefaultObserver's base error handling. The fail broadcast is the only
                    // signal of the failure specific to this call.
                    super.onError(exception)
                    val failIntent = Intent("album_create").also {
                        it.putExtra("extra_request_state", "request_state_fail")
                    }
                    BroadcastHelper.sendBroadcast(failIntent)
                }
            })
}

private fun createAlbumRequest(action: AlbumCreateAction, photos: List<Photo>): ObservableSource<Album> {
    // An empty upload result sends an empty key here, whereas the edit path passes null in the
    // same case.
    val photoKey = photos.firstOrNull()?.key.orEmpty()
    return Injection.provideAPIService().createAlbum(action.title, photoKey, action.albumTagId)
            .map(ResponseMapper()).subscribeOnIO()
}

private fun editAlbum(action: AlbumEditAction, send: (Action) -> Unit) {
    val startIntent = Intent("album_edit").also {
        it.putExtra("extra_request_state", "request_state_loading")
    }
    BroadcastHelper.sendBroadcast(startIntent)

    // 上传专辑图片并进行专辑编辑
    PhotoUploader.uploadEditPhotos(listOf(action.photo))
            .subscribeOnIO()
            .flatMap({ photos: List<Photo> ->
                editAlbumRequest(action, photos)
            })
            .observeOnStore()
            .subscribe(object : DefaultObserver<Album>() {
                override fun onNext(album: Album) {
                    send(AlbumEditResultAction(album))

                    val successIntent = Intent("album_edit").also {
                        it.putExtra("extra_request_state", "request_state_success")
                    }
                    BroadcastHelper.sendBroadcast(successIntent)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    val failIntent = Intent("album_edit").also {
                        it.putExtra("extra_request_state", "request_state_fail")
                    }
                    BroadcastHelper.sendBroadcast(failIntent)
                }
            })
}

private fun editAlbumRequest(action: AlbumEditAction, photos: List<Photo>): ObservableSource<Album> {
    // Null when the upload yields no photo. editAlbum passes it through as-is, unlike
    // createAlbumRequest, which substitutes an empty string.
    val photoKey = photos.firstOrNull()?.key
    return Injection.provideAPIService().editAlbum(action.id, action.title, photoKey, action.albumTagId)
            .map(ResponseMapper()).subscribeOnIO()
}

/**
 * Sends either a result action or an error action, so the reducer always receives a terminal
 * action for this request.
 */
private fun loadAlbums(action: AlbumMyAllAction, send: (Action) -> Unit) {
    Injection.provideAPIService().listUserAlbums(action.isBinding)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Album>>() {
                override fun onNext(albums: List<Album>) {
                    send(AlbumMyAllResultAction(albums))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    send(AlbumMyAllErrorResultAction())
                }
            })
}

/**
 * No error action is sent on failure. Only AlbumWasDeletedException produces a further signal, an
 * event, and every other error gets just DefaultObserver's base handling.
 */
private fun loadAlbum(action: AlbumDetailAction, send: (Action) -> Unit) {
    Injection.provideAPIService().getAlbum(action.albumId)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<Album>() {

                override fun onNext(album: Album) {
                    send(AlbumDetailResultAction(album))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    when (exception) {
                        is AlbumWasDeletedException -> {
                            BroadcastHelper.sendEvent("album_detail_deleted")
                        }
                    }
                }
            })
}

/**
 * On success, the cached diary is cleared before the result action and success broadcast go out.
 * Failure only broadcasts fail.
 */
private fun deleteAlbum(action: AlbumDeleteAction, send: (Action) -> Unit) {
    val startIntent = Intent("album_delete").also {
        it.putExtra("extra_request_state", "request_state_loading")
    }
    BroadcastHelper.sendBroadcast(startIntent)
    Injection.provideAPIService().deleteAlbum(action.albumId)
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(response: ApiResponse<*>) {
                    // With no diaryId, nothing is cleared from StableStore and only the album
                    // removal is dispatched.
                    action.diaryId?.let {
                        StableStore.clearDiary(diaryId = it)
                    }
                    send(AlbumDeleteResultAction(action.albumId))
                    val successIntent = Intent("album_delete").also {
                        it.putExtra("extra_request_state", "request_state_success")
                    }
                    BroadcastHelper.sendBroadcast(successIntent)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    val failIntent = Intent("album_delete").also {
                        it.putExtra("extra_request_state", "request_state_fail")
                    }
                    BroadcastHelper.sendBroadcast(failIntent)
                }
            })
}

/**
 * Only success produces an action. A failed follow reaches DefaultObserver's onError and sends
 * neither an action nor a broadcast; unsubscribeAlbum below behaves the same way.
 */
private fun subscribeAlbum(action: AlbumFollowAction, send: (Action) -> Unit) {
    Injection.provideAPIService().followAlbum(action.albumId)
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(response: ApiResponse<*>) {
                    send(AlbumFollowResultAction(action.albumId))
                }
            })
}

private fun unsubscribeAlbum(action: AlbumUnFollowAction, send: (Action) -> Unit) {
    Injection.provideAPIService().unfollowAlbum(action.albumId)
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(response: ApiResponse<*>) {
                    send(AlbumUnFollowResultAction(action.albumId))
                }
            })
}

/**
 * After a successful call, diary counts are adjusted locally from the albums carried in the action
 * rather than fetched again from the server.
 */
private fun associateAlbum(action: AlbumAssociateAction, send: (Action) -> Unit) {
    val startIntent = Intent("album_associate").also {
        it.putExtra("extra_request_state", "request_state_loading")
    }
    BroadcastHelper.sendBroadcast(startIntent)
    Injection.provideAPIService().associateAlbum(action.album.id, action.objId, action.objType)
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(response: ApiResponse<*>) {

                    // Here the success broadcast goes out before the store updates, the reverse of
                    // unassociateAlbum, which updates first.
                    val successIntent = Intent("album_associate").also {
                        it.putExtra("extra_request_state", "request_state_success")
                    }
                    BroadcastHelper.sendBroadcast(successIntent)

                    // Example: action.album.diaryNum 4 gives count 5. The new album copy is also
                    // what StableStore and DiaryDetailStore receive below.
                    val count = action.album.diaryNum + 1
                    val album = action.album.copy(diaryNum = count)
                    // object type 1: the associated object is a diary
                    if (action.objType == 1) {
                        // StableStore is updated directly and DiaryDetailStore gets its own
                        // dispatch, because send reaches only this album store.
                        StableStore.updateDiary(diaryId = action.objId, album = album)
                        DiaryDetailStore.dispatch(DiaryDeleteAction(diaryId = action.objId, album = album))
                    }

                    // Album ids and counts are passed, not the whole album, so the reducer
                    // replaces only that album's diary count.
                    send(AlbumReplaceAction(album.id, album.diaryNum))

                    // When the object came from another album, that album loses one. For example,
                    // an old album with diaryNum 3 becomes 2, while the new one goes from 4 to 5.
                    // A null oldAlbum changes only the new album's count.
                    action.oldAlbum?.let {
                        val oldAlbum = it
                        val oldCount = oldAlbum.diaryNum - 1
                        send(AlbumReplaceAction(oldAlbum.id, oldCount))
                    }
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    val failIntent = Intent("album_associate").also {
                        it.putExtra("extra_request_state", "request_state_fail")
                    }
                    BroadcastHelper.sendBroadcast(failIntent)
                }
            })
}

/**
 * Mirrors associateAlbum: on success the diary count from the action is decremented locally, so
 * diaryNum 5 is replaced by 4, and then the success broadcast follows the store updates.
 */
private fun unassociateAlbum(action: AlbumUnAssociateAction, send: (Action) -> Unit) {
    val startIntent = Intent("album_unassociate").also {
        it.putExtra("extra_request_state", "request_state_loading")
    }
    BroadcastHelper.sendBroadcast(startIntent)
    Injection.provideAPIService().unassociateAlbum(action.album.id, action.objId, action.objType)
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(response: ApiResponse<*>) {
                    // object type 1: the associated object is a diary
                    if (action.objType == 1) {
                        StableStore.clearDiary(diaryId = action.objId)
                        // Unlike the StableStore call above, this goes through send into this
                        // album store, so its state drops the diary from the album's list.
                        send(DiaryRemoveAction(albumId = action.album.id, diaryId = action.objId))
                    }
                    // Sent for every objType, not only diaries, using the count the action carried
                    // rather than the current state.
                    send(AlbumReplaceAction(albumId = action.album.id, diaryNum = action.album.diaryNum - 1))

                    val successIntent = Intent("album_unassociate").also {
                        it.putExtra("extra_request_state", "request_state_success")
                    }
                    BroadcastHelper.sendBroadcast(successIntent)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    val failIntent = Intent("album_unassociate").also {
                        it.putExtra("extra_request_state", "request_state_fail")
                    }
                    BroadcastHelper.sendBroadcast(failIntent)
                }

            })
}

/**
 * Reached only if stateGuardMiddleware let the action through, that is, while the state's tags
 * were null or empty.
 */
private fun loadTagCategories(action: AlbumLoadAction, send: (Action) -> Unit) {
    Injection.provideAPIService().getAlbumTagCategory()
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<AlbumTagCategory>>() {
                override fun onNext(tags: List<AlbumTagCategory>) {
                    // A successful response fills the tags, so from then on stateGuardMiddleware
                    // blocks further AlbumLoadAction requests.
                    send(AlbumTagsResultAction(tags))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    send(AlbumTagsErrorResultAction())
                }
            })
}

private fun loadAlbumDiaries(action: AlbumDiaryAction, send: (Action) -> Unit) {
    // Passing null as the second argument requests the first page. Only this first-page call is
    // wrapped with withTimeout at 300 milliseconds, and any failure, including one raised by
    // withTimeout, ends in the error action.
    Injection.provideAPIService().listDiariesByAlbum(action.albumId, null).withTimeout(300, TimeUnit.MILLISECONDS)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(diaries: List<Diary>) {
                    send(AlbumDiaryResultAction(albumId = action.albumId, list = diaries))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    send(AlbumDiaryErrorResultAction(albumId = action.albumId))
                }
            })
}

/**
 * Passes the action's score where the first page passes null. There is no onError override, so a
 * failed page sends no action and the reducer keeps whatever state it had.
 */
private fun loadAlbumDiariesByScore(action: MoreAlbumDiaryAction, send: (Action) -> Unit) {
    Injection.provideAPIService().listDiariesByAlbum(action.albumId, action.score)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(diaries: List<Diary>) {
                    send(MoreAlbumDiaryResultAction(albumId = action.albumId, data = diaries))
                }
            })

}

/**
 * First page for a category, with a null score. Both outcomes send an action keyed by
 * albumCategoryId, so the reducer can tell which category's request finished.
 */
private fun loadDiaryPage(action: AlbumCategoryDiaryAction, send: (Action) -> Unit) {
    Injection.provideAPIService()
            .listDiariesByStarAlbumCategory(action.albumCategoryId, null)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(diaries: List<Diary>) {
                    send(AlbumCategoryDiaryResultAction(action.albumCategoryId, diaries))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    send(AlbumCategoryDiaryErrorResultAction(action.albumCategoryId))
                }
            })
}

/**
 * Next page for the category, using the action's score. Failure sends nothing beyond
 * DefaultObserver's base handling.
 */
private fun loadDiaryPageByScore(action: MoreAlbumCategoryDiaryAction, send: (Action) -> Unit) {
    Injection.provideAPIService()
            .listDiariesByStarAlbumCategory(action.albumCategoryId, action.score)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(diaries: List<Diary>) {
                    send(MoreAlbumCategoryDiaryResultAction(action.albumCategoryId, diaries))
                }
            })
}

/**
 * First page for a session album, with a null score. Both outcomes send an action keyed by
 * albumSessionId.
 */
private fun loadFeedDiaries(action: AlbumSessionDiaryAction, send: (Action) -> Unit) {
    Injection.provideAPIService()
            .listDiariesBySessionAlbum(action.albumSessionId, null)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(diaries: List<Diary>) {
                    send(AlbumSessionDiaryResultAction(action.albumSessionId, diaries))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    send(AlbumSessionDiaryErrorResultAction(action.albumSessionId))
                }
            })
}

/**
 * Next page for the session album, using the action's score. As with the other score-based loads,
 * a failure sends no action.
 */
private fun loadFeedDiariesByScore(action: MoreAlbumSessionDiaryAction, send: (Action) -> Unit) {
    Injection.provideAPIService()
            .listDiariesBySessionAlbum(action.albumSessionId, action.score)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<List<Diary>>() {
                override fun onNext(diaries: List<Diary>) {
                    send(MoreAlbumSessionDiaryResultAction(action.albumSessionId, diaries))
                }
            })
}

/*
 * Redux middleware for the diary editor that starts side effects for some actions and then passes
 * every action on unchanged. Network work runs on the IO scheduler and delivers results on the
 * store thread. Successful results go back to this store as result actions, and also out to
 * DiaryCache, DiaryDetailStore, SelfStore, SelfDiaryActions and broadcasts. Draft persistence goes
 * through DraftStorage with the app context and is skipped when that context is null. Async
 * results always arrive as separate dispatches, after the reducers have already seen the
 * triggering action.
 */
package club.zenvotor.yiguan.plugin.edit.redux

import android.content.Intent
import android.os.Parcelable
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.exception.DiaryPublishTooFrequently
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.AudioForUpload
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.PhotoForUpload
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.DiaryResultAction
import club.zenvotor.yiguan.plugin.edit.ui.DraftStorage
import club.zenvotor.yiguan.plugin.edit.ui.InteractiveState
import club.zenvotor.yiguan.plugin.edit.ui.ShareResultEvent
import club.zenvotor.yiguan.plugin.edit.ui.Vote
import club.zenvotor.yiguan.plugin.edit.ui.VoteModel
import club.zenvotor.yiguan.plugin.self.SelfDiaryActions
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.SelfRealDiaryAction
import club.zenvotor.yiguan.plugin.self.redux.SelfShadowDiaryAction
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.plugin.stable.DiaryCache
import club.zenvotor.yiguan.plugin.stable.DiaryEditAction
import club.zenvotor.yiguan.redux.observeOnStore
import club.zenvotor.yiguan.utils.AudioUploader
import club.zenvotor.yiguan.utils.PhotoUploader
import club.zenvotor.yiguan.utils.QrImageScanner
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

/**
 * The when only starts work; actions it does not match simply fall through to next, and matched
 * ones reach it too once their side effect has been started.
 */
val middleware: Middleware<EditDiaryState> = { dispatch, getState ->
    { next ->
        { action ->
            when (action) {
                is AddDiaryAction -> postAddDiary(action, dispatch)
                is SaveDiaryAction -> postEditDiary(action, dispatch)
                is ViewDiaryAction -> loadDiary(action, dispatch)
                is RestoreDraftAction -> loadDraft(action, dispatch)
                is SaveDraftToDeskAction -> saveDraft(action, dispatch)
                is LoadMoodAndTagAction -> {
                    // getState() may return null, in which case draft is null and every
                    // draft-based default below applies.
                    val draft = getState()?.draft

                    // 设置当前用户是否实名日记
                    val isRealBeforeLoad = draft?.isReal ?: (AppConfig.currentUser()?.real != null)
                    // 默认允许评论
                    val interactiveState = draft?.interactiveKey ?: InteractiveState.CommentOpened.key

                    // Dispatched synchronously, before any fetch, so the draft already carries its
                    // interactive key and real flag when the mood or tag result arrives.
                    dispatch.invoke(ModifyDraftResultAction(
                            false,
                            interactiveKey = interactiveState,
                            isReal = isRealBeforeLoad
                    ))

                    // A tag wins over a mood. For example, no tag in the draft plus a tid loads
                    // the tag, even if a mood is already set, and the tag's mood replaces it. A
                    // draft with a tag but no mood, or with no tag and a null tid, loads only the
                    // mood. If both are set, nothing is fetched.
                    if (draft?.tag == null && action.tid != null) {
                        loadTag(action, dispatch)
                    } else if (draft?.mood == null) {
                        loadMood(action, dispatch)
                    }
                }
                is LoadDiaryAction -> {
                    val draft = getState()?.draft
                    // Fetches only while the draft has no diaryId, so a draft already bound to a
                    // diary is not overwritten and repeat LoadDiaryActions after a success do
                    // nothing.
                    if (draft?.diaryId == null) {
                        loadDiaryForEdit(action, dispatch)
                    }
                }
                is ClearDraftAction -> clearDraft(action, dispatch)
                is ShareResultAction -> EventBus.getDefault().post(ShareResultEvent(action.result))
            }

            next(action)
        }
    }
}

private fun postAddDiary(action: AddDiaryAction, dispatch: DispatchFunction) {
    BroadcastHelper.track("add_dairy")

    // The QR scan runs synchronously on the dispatching thread, over the new photos' URLs, before
    // any upload starts.
    val hasQR = QrImageScanner.containsQrCode(action.newPhotos.map { it.url })

    // combineLatest emits only once both uploads have emitted; results[0] and results[1] follow
    // the list order (photos, then audios). If either upload emits again, a new pair is produced
    // and flatMap sends another addDiary request.
    Observable.combineLatest(
            listOf(
                    PhotoUploader.uploadPhotos(action.newPhotos),
                    AudioUploader.uploadAudios(action.newAudios)
            ),
            { results ->
                PhotoAudio(results[0] as List<Photo>, results[1] as List<Audio>)
            })
            .flatMap {
                // The uploaded photos are sent as one Gson JSON array of PhotoForUpload.
                val photosForUpload = Injection.provideGson().toJson(it.photos.map { PhotoForUpload.convertBy(it) })
                // Only the first audio is sent; any further audios are dropped.
                val audioForUpload = it.audios.firstOrNull()?.let { AudioForUpload.convertBy(it) }

                // With no audio the API receives an empty string rather than JSON.
                val audioForUploadString = if (audioForUpload != null) {
                    Injection.provideGson().toJson(audioForUpload)
                } else {
                    ""
                }

                Injection.provideAPIService()
                        .addDiary(
                                action.isReal,
                                action.mid,
                                action.tid,
                                action.text,
                                photosForUpload,
                                hasQR,
                                action.vote,
                                null,
                                action.group,
                                action.albumId,
                                action.privacy,
                                action.nickname,
                                audioForUploadString)
                        .subscribeOnIO()
            }
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<Diary>() {
                // No result action is dispatched to this store on success; the new diary reaches
                // the rest of the app only through the broadcast, SelfDiaryActions and DiaryCache.
                override fun onNext(diary: Diary) {
                    // The one instance shared by the broadcast, the self list and the cache.
                    val newDiary = diary

                    val intent = Intent("add_diary_success")
                    // Diary is cast to Parcelable so it can travel as the intent extra.
                    intent.putExtra("extra_diary", newDiary as Parcelable)
                    BroadcastHelper.sendBroadcast(intent)

                    SelfDiaryActions.instance.addDiary(newDiary)

                    DiaryCache.insert(newDiary)
                }

                // Runs the default error handling first; a DiaryPublishTooFrequently error is
                // tracked twice, once specifically and once as a general failure.
                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    
                    if (exception is DiaryPublishTooFrequently) {
                        BroadcastHelper.track("add_diary_too_frequently")
                    }
                    BroadcastHelper.track("add_diary_fail")
                }
            })
}

private fun postEditDiary(action: SaveDiaryAction, dispatch: DispatchFunction) {
    BroadcastHelper.track("edit_dairy")

    // New photos are matched to existing ones by URL, and the first match keeps its metadata. Unmatched URLs become a fresh Photo carrying only uploadOriginal and url.
    val newPhotos = mutableListOf<Photo>()
    // For example, photos [A(url=u1)] with new URLs [u1, u2] gives [A, Photo(uploadOriginal,
    // url=u2)].
    for (newPhoto in action.newPhotos) {
        val url = newPhoto.url
        val photo = action.photos.firstOrNull { it.url == url }
        if (photo != null) {
            newPhotos.add(photo)
        } else {
            newPhotos.add(Photo(
                    uploadOriginal = newPhoto.uploadOriginal,
                    url = url))
        }
    }

    val newAudios = mutableListOf<Audio>()
    for (newAudio in action.newAudios) {
        // Local audio files are rebuilt with only url and duration. Remote ones keep all their
        // fields.
        if (newAudio.isLocalFilePath()) {
            newAudios.add(Audio(
                    url = newAudio.url,
                    duration = newAudio.duration))
        } else {
            newAudios.add(newAudio)
        }
    }

    // Unlike postAddDiary, the outer chain has no subscribeOnIO and maps the response inside
    // flatMap; only the editDiary call itself is subscribed on IO.
    Observable.combineLatest(
            listOf(
                    PhotoUploader.uploadEditPhotos(newPhotos),
                    AudioUploader.uploadEditAudios(newAudios)
            ),
            { results -> PhotoAudio(results[0] as List<Photo>, results[1] as List<Audio>)})
            .flatMap {
                val photosForUpload = Injection.provideGson().toJson(it.photos.map { PhotoForUpload.convertBy(it) })
                val audioForUpload = it.audios.firstOrNull()?.let { AudioForUpload.convertBy(it)}
                val audioForUploadString = if (audioForUpload != null) {
                    Injection.provideGson().toJson(audioForUpload)
                } else {
                    ""
                }

                Injection.provideAPIService()
                        .editDiary(
                                action.diaryId,
                                action.text,
                                photosForUpload,
                                action.isReal,
                                action.privacy,
                                action.albumId,
                                action.groupId,
                                action.nickname,
                                audioForUploadString)
                        .map(ResponseMapper())
                        .subscribeOnIO()
            }
            .observeOnStore()
            .subscribe(object : DefaultObserver<Diary>() {
                // Order matters: the cache and the detail store are updated before this store gets
                // DiaryResultAction. The self lists refresh only when the action asks for it.
                override fun onNext(newDiary: Diary) {
                    // 日记编辑成功
                    BroadcastHelper.track("edit_diary_success")
                    DiaryCache.update(newDiary)
                    DiaryDetailStore.instance.dispatch(DiaryEditAction(newDiary))
                    if (action.refreshSelf) {
                        SelfStore.instance.dispatch(SelfRealDiaryAction())
                        SelfStore.instance.dispatch(SelfShadowDiaryAction())
                    }
                    dispatch.invoke(DiaryResultAction(newDiary))
                }

                // A failure is only tracked; no result action is dispatched, so the editor state
                // stays as it was.
                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    BroadcastHelper.track("edit_diary_fail")
                }
            })
}

fun loadDiary(action: ViewDiaryAction, dispatch: DispatchFunction) {
    // Fetches the diary by id. The
    // returned diary is then propagated exactly like a completed edit.
    Injection.provideAPIService()
            .getDiary(action.diaryId)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<Diary>() {
                // No onError override, so a failed fetch gets only DefaultObserver's handling.
                override fun onNext(newDiary: Diary) {
                    DiaryCache.update(newDiary)
                    DiaryDetailStore.instance.dispatch(DiaryEditAction(newDiary))
                    // Unlike postEditDiary, both self lists are refreshed unconditionally here.
                    SelfStore.instance.dispatch(SelfRealDiaryAction())
                    SelfStore.instance.dispatch(SelfShadowDiaryAction())
                    dispatch.invoke(DiaryResultAction(newDiary))
                }
            })
}

/**
 * With a mid, that mood is fetched; otherwise the server's default mood is. Either result sets
 * only the draft's mood.
 */
fun loadMood(action: LoadMoodAndTagAction, dispatch: DispatchFunction) {
    if (action.mid != null) {
        Injection.provideAPIService().getMood(action.mid)
                .map(ResponseMapper())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : DefaultObserver<Mood>() {
                    override fun onNext(mood: Mood) {
                        dispatch.invoke(ModifyDraftResultAction(mood = mood))
                    }
                })
    } else {
        Injection.provideAPIService().getDefaultMood()
                .map(ResponseMapper())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : DefaultObserver<Mood>() {
                    override fun onNext(mood: Mood) {
                        dispatch.invoke(ModifyDraftResultAction(mood = mood))
                    }
                })
    }
}

fun loadTag(action: LoadMoodAndTagAction, dispatch: DispatchFunction) {
    // The middleware already checks tid before calling, so this guard only matters for other
    // callers; a null tid does nothing.
    if (action.tid != null) {
        Injection.provideAPIService().getTag(action.tid)
                .map(ResponseMapper())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : DefaultObserver<Tag>() {
                    override fun onNext(tag: Tag) {
                        // The tag's mood replaces whatever mood the draft held, keeping tag and
                        // mood consistent.
                        val mood = tag.mood
                        dispatch.invoke(ModifyDraftResultAction(mood = mood, tag = tag))
                    }
                })
    }
}

/**
 * Turns a fetched diary into a full draft so the editor opens prefilled with it.
 */
fun loadDiaryForEdit(action: LoadDiaryAction, dispatch: DispatchFunction) {
    Injection.provideAPIService().getDiary(action.did)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<Diary>() {
                override fun onNext(data: Diary) {
                    val diaryId = data.id
                    val text = data.text
                    val photos = data.photos
                    // photos and uploadPhotos are the same list, so both draft fields start
                    // identical.
                    val uploadPhotos = data.photos
                    val tag = data.tag
                    val mood = data.mood

                    // Only each vote's option is kept; a diary without a vote yields a null model.
                    val voteModel = data.vote?.let {
                        val model = VoteModel()
                        model.votes = it.map { Vote(it.option) }
                        model
                    }

                    // An unpublished diary is Private whatever its comment flag. A published one
                    // is CommentOpened or CommentDisable, depending on isCommentOpen.
                    val interactiveState = if (!data.isPublish) {
                        InteractiveState.Private.key
                    } else {
                        if (data.isCommentOpen) {
                            InteractiveState.CommentOpened.key
                        } else {
                            InteractiveState.CommentDisable.key
                        }
                    }

                    val createTime = data.createTime
                    val group = data.group
                    val album = data.album
                    // A missing user gives isReal false and a null nickname.
                    val isReal = data.user?.isReal ?: false
                    val nickname = data.user?.nickname

                    // The diary's single audio is wrapped in a list, or stays null when there is
                    // none.
                    val audios = data.audio?.let { listOf(it) }

                    // Arguments are positional, so their order must match
                    // ModifyDraftResultAction's parameters; this call passes true as the first
                    // one, where LoadMoodAndTagAction passes false.
                    dispatch.invoke(ModifyDraftResultAction(true, mood, tag, diaryId, text, uploadPhotos, photos,
                            voteModel, interactiveState, createTime, group, album, isReal, nickname, audios))
                }
            })
}

/**
 * Clears the stored draft by saving null. ClearDraftResultAction is dispatched even without a
 * context, so the in-memory draft is cleared even when storage is not.
 */
fun clearDraft(action: ClearDraftAction, dispatch: DispatchFunction) {
    val application = AppConfig.getAppContext()
    if (application != null) {
        DraftStorage.instance.saveDraft(application, null)
    }
    dispatch.invoke(ClearDraftResultAction())
}

/**
 * Persists the action's draft; no result action follows, and without a context nothing is written.
 */
fun saveDraft(action: SaveDraftToDeskAction, dispatch: DispatchFunction) {
    val application = AppConfig.getAppContext()
    if (application != null) {
        DraftStorage.instance.saveDraft(application, action.draft)
    }
}

/**
 * Dispatches RestoreDraftResultAction only when a stored draft exists; with no context or no saved
 * draft the state is left untouched.
 */
fun loadDraft(action: RestoreDraftAction, dispatch: DispatchFunction) {
    val application = AppConfig.getAppContext()
    if (application != null) {
        val draft = DraftStorage.instance.restoreDraft(application)
        if (draft != null) {
            dispatch.invoke(RestoreDraftResultAction(draft))
        }
    }
}

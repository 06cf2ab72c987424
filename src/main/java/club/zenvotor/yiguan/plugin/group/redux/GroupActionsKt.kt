/*
 * Turns group actions into API calls and local cache updates through two ReKotlin middlewares, one
 * that filters group list loads and one that starts the side effect for each action type. Each
 * side effect builds an Rx chain that subscribes on IO, observes on the store, and unwraps the
 * response with ResponseTransformer or ResponseMapper. Results come back to the store as new
 * actions sent through the dispatch function, or go to GroupCache, SessionManager, broadcasts,
 * EventBus or toasts. The triggering action itself is still passed on right away, so reducers see
 * it before any network result arrives.
 */
package club.zenvotor.yiguan.plugin.group.redux

import android.content.Intent
import android.os.Parcelable
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.PhotoForUpload
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.GroupCache
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.SessionRecordConverter
import club.zenvotor.yiguan.im.events.SendGroupInviteEvent
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.redux.observeOnStore
import club.zenvotor.yiguan.utils.PhotoUploader
import org.greenrobot.eventbus.EventBus
import org.rekotlin.Action
import org.rekotlin.DispatchFunction
import org.rekotlin.Middleware

// Drops group list load actions while a refresh of the list is already running.
val stateMiddleware: Middleware<GroupState> = { _: DispatchFunction, getState: () -> GroupState? ->
    { next: DispatchFunction ->
        { action: Action ->
            if (action is GroupAction) {
                // A null state, or no entry under the "loading_group_list" key, counts as not
                // refreshing, so the action is forwarded; it is dropped only when that entry
                // exists and its refresh flag is set.
                val state = getState()
                val loadState = state?.loadingStates?.get("loading_group_list")
                if (loadState == null || !loadState.refresh.isRefreshing) {
                    next(action)
                }
            } else {
                next(action)
            }
        }
    }
}

val dispatchMiddleware: Middleware<GroupState> = { dispatch: DispatchFunction, _: () -> GroupState? ->
    { next: DispatchFunction ->
        {
            it.run {
                // The first matching branch wins, so each action starts at most one side effect;
                // action types not listed start none and are only forwarded.
                when (this) {
                    is CreateGroupAction -> handle(dispatch)
                    is GroupAction -> handle(dispatch)
                    is LoadGroupListByScoreAction -> handle(dispatch)
                    is LeaveGroupAction -> handle(dispatch)
                    is JoinGroupAction -> handle(dispatch)
                    is BlockMemberAction -> handle(dispatch)
                    is ReportGroupAction -> handle(dispatch)
                    is DeleteGroupAction -> handle(dispatch)
                    is GroupUpdateAction -> handle(dispatch)
                    is CheckInAction -> handle(dispatch)
                }
            }
            // Runs for every action once its side effect has been started, so the reducer chain
            // always receives the original action; anything the request produces arrives later as
            // a separate dispatch.
            next(it)
        }
    }
}

/**
 * A plain GroupAction triggers a full list load; stateMiddleware can stop it before this point
 * while a refresh is in progress.
 */
private fun GroupAction.handle(dispatch: DispatchFunction) {
    loadGroupList(dispatch)
}

private fun BlockMemberAction.handle(dispatch: DispatchFunction) {
    blockMember()
}

private fun CheckInAction.handle(dispatch: DispatchFunction) {
    checkInGroup()
}

private fun CreateGroupAction.handle(dispatch: DispatchFunction) {
    createGroup(dispatch)
}

private fun DeleteGroupAction.handle(dispatch: DispatchFunction) {
    deleteGroup()
}

private fun JoinGroupAction.handle(dispatch: DispatchFunction) {
    joinGroup()
}

private fun LeaveGroupAction.handle(dispatch: DispatchFunction) {
    leaveGroup()
}

private fun ReportGroupAction.handle(dispatch: DispatchFunction) {
    reportGroup()
}

private fun GroupUpdateAction.handle(dispatch: DispatchFunction) {
    updateGroup()
}

private fun LoadGroupListByScoreAction.handle(dispatch: DispatchFunction) {
    loadGroupListByScore(dispatch)
}

private fun LeaveGroupAction.leaveGroup() {
    GroupCache.leaveGroup(groupId)
}

private fun JoinGroupAction.joinGroup() {
    Injection.provideAPIService().kickGroupMember(groupId, targetUserId)
            .subscribeOnIO()
            .observeOnStore()
            .compose(ResponseTransformer())
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(response: ApiResponse<*>) {
                    SessionManager.removeGroupMember(groupId, targetUserId)
                }
            })
}

private fun BlockMemberAction.blockMember() {
    Injection.provideAPIService().blockGroupMember(groupId, targetUserId)
            .subscribeOnIO()
            .observeOnStore()
            .compose(ResponseTransformer())
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(response: ApiResponse<*>) {
                    ToastUtils.show("对方无法再次加入群聊")
                }
            })
}

private fun ReportGroupAction.reportGroup() {
    Injection.provideAPIService().reportGroup(id, reason)
            .subscribeOnIO()
            .observeOnStore()
            .compose(ResponseTransformer())
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(response: ApiResponse<*>) {
                    ToastUtils.show("举报成功")
                }
            })
}

private fun DeleteGroupAction.deleteGroup() {
    GroupCache.deleteGroup(id)
}

private fun CreateGroupAction.createGroup(dispatch: DispatchFunction) {
    // A missing self record counts as not real, so a null self sends false.
    Injection.provideAPIService().createGroup(name, nickname, from, sessionRecord.self?.isReal ?: false)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<Group>())
            .subscribe(object : DefaultObserver<Group>() {
                override fun onNext(group: Group) {
                    // The store is told about the new group first, then the session and cache are
                    // saved, and only after that is the invite event posted for the original
                    // session record and target uid.
                    dispatch(GroupCreatedAction(group))
                    SessionManager.saveSession(SessionRecordConverter.fromGroup(group))
                    GroupCache.saveGroup(group)
                    EventBus.getDefault().post(SendGroupInviteEvent(sessionRecord, group, targetUid))
                }
            })
}

private fun GroupAction.loadGroupList(dispatch: DispatchFunction) {
    // A null score asks for the list without a score; loadGroupListByScore passes its own score
    // and dispatches a different result action.
    Injection.provideAPIService().listGroups(from, null)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<Group>>())
            .subscribe(object : DefaultObserver<List<Group>>() {
                override fun onNext(items: List<Group>) {
                    dispatch(GroupListLoadedAction(items))
                }

                // The default error handling runs first, and then GroupNoopAction is dispatched so
                // a failed load still produces an action in the store.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    dispatch(GroupNoopAction())
                }
            })
}

private fun LoadGroupListByScoreAction.loadGroupListByScore(dispatch: DispatchFunction) {
    Injection.provideAPIService().listGroups(from, score)
            .subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper<List<Group>>())
            .subscribe(object : DefaultObserver<List<Group>>() {
                override fun onNext(items: List<Group>) {
                    dispatch(GroupListByScoreLoadedAction(items))
                }
            })
}

private fun GroupUpdateAction.updateGroup() {
    // A background whose displayUrl is empty means clear the background, not upload it, so
    // clearBackground can only be true when haveBackground is also true.
    val haveBackground = background != null
    val clearBackground = background != null && background!!.displayUrl.isEmpty()
    val haveAvatar = avatar != null

    // Each update sends at most one image, because updateGroup takes a separate slot for
    // background and avatar and each branch below fills only one of them.
    if (haveBackground && haveAvatar) throw IllegalArgumentException("GroupUpdateAction 不支持同时操作头像和群背景")

    // The start broadcast goes out before any upload begins, and its extra tells listeners whether
    // the avatar or the rest of the group is being changed.
    val uploadBeginIntent = Intent("group_update")
    uploadBeginIntent.putExtra("extra_upload_avatar", haveAvatar)
    BroadcastHelper.send(uploadBeginIntent)

    var uploadResult: Photo? = null
    var uploadResultAvatar: Photo? = null
    // clearBackground has to be checked before haveBackground, because it is a narrower case of
    // it; swapping them would upload an image that has an empty url instead of clearing it.
    val observable = when {
        clearBackground -> {
            uploadResult = Photo()
            // Sends an empty string in the background slot, and uploadResult is set to an empty
            // Photo so the success broadcast still carries a result.
            Injection.provideAPIService().updateGroup(id, needVerify, isPublic, rule, name, nickname, muteAll, onlyMemberChat, "", null, checkIn)
                    .subscribeOnIO()
        }
        haveBackground -> PhotoUploader.uploadPhotos(listOf(background!!)).subscribeOnIO()
                .flatMap { result ->
                    val json = Injection.provideGson().toJson(result.map { PhotoForUpload.convertBy(it) }.firstOrNull())
                    uploadResult = result.firstOrNull()?.let {
                        // The configured image domain is used as the url prefix, with a fixed
                        // default when the dynamic config or its domain is missing. For example,
                        // key "k1" gives prefix + "k1", while a null or empty key gives an empty
                        // url.
                        val urlPrefix = SystemPlugin.config().dynamic?.imageDomain ?: "http://photo.images.example/"
                        it.copy(url = if (!it.key.isNullOrEmpty()) urlPrefix + it.key else "")
                    }
                    Injection.provideAPIService().updateGroup(id, needVerify, isPublic, rule, name, nickname, muteAll, onlyMemberChat, json, null, checkIn)
                            .subscribeOnIO()
                }
        haveAvatar -> PhotoUploader.uploadPhotos(listOf(avatar!!)).subscribeOnIO()
                .flatMap { result ->
                    val json = Injection.provideGson().toJson(result.map { PhotoForUpload.convertBy(it) }.firstOrNull())
                    // Mirrors the background branch, but the result goes into uploadResultAvatar
                    // and the json goes into the avatar slot of the request.
                    uploadResultAvatar = result.firstOrNull()?.let {
                        val urlPrefix = SystemPlugin.config().dynamic?.imageDomain ?: "http://photo.images.example/"
                        it.copy(url = if (!it.key.isNullOrEmpty()) urlPrefix + it.key else "")
                    }
                    Injection.provideAPIService().updateGroup(id, needVerify, isPublic, rule, name, nickname, muteAll, onlyMemberChat, null, json, checkIn)
                            .subscribeOnIO()
                }
        else -> {
            Injection.provideAPIService().updateGroup(id, needVerify, isPublic, rule, name, nickname, muteAll, onlyMemberChat, null, null, checkIn)
                    .subscribeOnIO()
        }
    }
    observable
            .observeOnStore()
            .compose(ResponseTransformer())
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(response: ApiResponse<*>) {
                    val uploadSuccessIntent = Intent("group_update_success")
                    // Only the background result is attached to the success broadcast; an avatar
                    // upload sends the success intent without that extra.
                    uploadResult?.let { uploadSuccessIntent.putExtra("extra_upload_result", it as Parcelable) }
                    BroadcastHelper.send(uploadSuccessIntent)
                    // The cache gets the original action plus both upload results, and either
                    // result may be null when that image was not part of this update.
                    GroupCache.updateGroup(this@updateGroup, uploadResult, uploadResultAvatar)
                }

                // A failure in either the upload or the update request ends up here, so listeners
                // receive the fail broadcast in both cases.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    BroadcastHelper.sendAction("group_update_fail")
                }
            })
}

private fun CheckInAction.checkInGroup() {
    // Sends the check-in text for the group, and a successful response changes no state in the
    // store or the cache.
    Injection.provideAPIService().checkInGroup(id, text)
            .subscribeOnIO()
            .observeOnStore()
            .compose(ResponseTransformer())
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                // Nothing to do on success.
                override fun onNext(response: ApiResponse<*>) {
                }
            })
}

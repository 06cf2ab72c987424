/*
 * Two ReKotlin middlewares drive the diary detail store's side effects. The guard middleware drops
 * a CommentAction while that diary's comment list is already refreshing, and passes every other
 * action on. The effects middleware starts the matching API request for each recognised action
 * type, then always forwards the action with next. Each request is subscribed on the IO scheduler
 * and observed on the store scheduler, and its response is unwrapped through ResponseMapper or
 * ResponseTransformer. On success it dispatches a result action, updates StableTracker or
 * AppConfig's current user, broadcasts an event or shows a toast, while the vote handlers update
 * the page before the request and roll back on error.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.exception.DiaryWasDeletedException
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.Comment
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.plugin.stable.DiaryJumpAction
import club.zenvotor.yiguan.plugin.stable.StableTracker
import club.zenvotor.yiguan.redux.observeOnStore
import io.reactivex.ObservableSource
import org.rekotlin.Action
import org.rekotlin.Middleware

/**
 * 守卫。其目的是守护UI，避免在请求中，再进行操作：
 *
 *  1. 在评论请求时再次发出评论请求
 */
val guardMiddleware: Middleware<DiaryDetailState> = { _, getState ->
    { next ->
        { action ->
            var dropState = false                                           //默认不阻止

            // Only the initial CommentAction is guarded; MoreCommentAction and all other types
            // pass straight through, because dropState stays false for them.
            if (action is CommentAction) {                                  //发出评论请求，判断刷新状态
                val loadingState = getState()?.loading?.get(action.diaryId)
                // A null state, a diary with no loading entry, or a null refresh all fall back to
                // false, so the action passes. If isRefreshing is true, the action is swallowed
                // and reaches neither the effects middleware nor the reducer.
                dropState = loadingState?.refresh?.isRefreshing ?: false  //判断刷新状态
            }

            if (!dropState) {
                // Forwarding is the only way an action reaches later middlewares and the reducer;
                // skipping this call is what drops it.
                next(action)
            }
        }
    }
}

/**
 * 副作用调度
 */
val effectsMiddleware: Middleware<DiaryDetailState> =
    { dispatch, _ ->
        { next ->
            { action ->
                when (action) {
                    //评论列表动作
                    is CommentAction            -> runLoadComments(action, dispatch)
                    is MoreCommentAction        -> runMoreComments(action, dispatch)
                    is DeleteCommentAction      -> runDeleteComment(action, dispatch)
                    is ReportCommentAction      -> runReportComment(action, dispatch)
                    is BanCommentAction         -> runCloseChannel(action, dispatch)
                    //评论动作
                    is AddCommentAction         -> runAddComment(action, dispatch)
                    is SpendCloverAction        -> runSpendClover(action, dispatch)
                    is PoisonCommentAction      -> runBanUser(action, dispatch)
                    //日记动作
                    is DiaryDetailAction        -> runFetchDiary(action, dispatch)
                    is ReportDiaryAction        -> runReportDiary(action, dispatch)
                    is VoteUpAction             -> runVoteUp(action, dispatch)
                    is VoteDownAction           -> runVoteDown(action, dispatch)
                    //跳转前后日记
                    is LoadDiaryAction          -> runLoadDiary(action, dispatch)
                    is DeleteDiaryAction        -> runDeleteDiary(action, dispatch)

                    //无操作
                    is NoOpAction               -> runNoOp(action, dispatch)
                }

                // Runs after the request has only been started, so the reducer sees the original
                // action first. Result actions arrive later through dispatch, which re-enters the
                // whole chain, including the guard. Types not matched by the when above skip the
                // effects and are still forwarded here.
                next(action)
            }
        }
    }

/**
 * # 运行评论
 */
private fun runLoadComments(action: CommentAction, dispatch: (Action) -> Unit) {
    // A null second argument requests comments without a score, unlike runMoreComments, which
    // passes action.score.
    var request = Injection.provideAPIService().listComments(action.diaryId, null)
    // subscribeOnIO returns a new observable, so the result is assigned back to request; the old
    // value would still run on the caller's thread.
    request = request.subscribeOnIO()
    request.observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Comment>>() {

                override fun onNext(liveItems: List<Comment>) {
                    // The list is tagged with action.diaryId so the reducer can file it under the
                    // right diary's entry.
                    dispatch(CommentResultAction(action.diaryId, liveItems))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // super.onError runs DefaultObserver's own handling first; the error result
                    // action then gives the diary's comment state an outcome for a failed load
                    // too.
                    dispatch(CommentErrorResultAction(action.diaryId))
                }
            })
}

/**
 * # 按 score 读取评论
 */
private fun runMoreComments(action: MoreCommentAction, dispatch: (Action) -> Unit) {
    // Unlike runLoadComments, this passes action.score to listComments, and results go out as
    // MoreCommentResultAction rather than CommentResultAction.
    var request = Injection.provideAPIService().listComments(action.diaryId, action.score)
    request = request.subscribeOnIO()
    request.observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<List<Comment>>() {

                // There is no onError override, so a failed request gets only DefaultObserver's
                // handling and dispatches nothing.
                override fun onNext(liveItems: List<Comment>) {
                    dispatch(MoreCommentResultAction(action.diaryId, liveItems))
                }
            })
}

private fun runDeleteComment(action: DeleteCommentAction, dispatch: (Action) -> Unit) {
    var request = Injection.provideAPIService().deleteMyComment(action.commentId)
    request = request.subscribeOnIO()
    request.observeOnStore()
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {

                override fun onNext(i: ApiResponse<*>) {
                    ToastUtils.show("评论已删除")

                    // The count comes from the action, not the store: with currentCommentNum 5 the
                    // tracker receives 4. The tracker update happens before the result action is
                    // dispatched.
                    StableTracker.track(action.diaryId, commentNum = action.currentCommentNum - 1)
                    dispatch(DeleteCommentResultAction(action.diaryId, action.commentId))
                }
            })
}

private fun runReportComment(action: ReportCommentAction, dispatch: (Action) -> Unit) {
    // Only a toast follows success; no action is dispatched, so store state is unchanged.
    val request = Injection.provideAPIService().reportComment(action.commentId, action.reason)
    request.subscribeOnIO()
            .observeOnStore()
            .compose(ResponseTransformer<ApiResponse<*>>())
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {

                override fun onNext(i: ApiResponse<*>) {
                    ToastUtils.show("已举报")
                }
            })
}

private fun runCloseChannel(action: BanCommentAction, dispatch: (Action) -> Unit) {
    // ResponseTransformer is composed before the schedulers here, while runDeleteComment composes
    // it after observeOnStore; either way, only success reaches onNext.
    val request = Injection.provideAPIService().banComment(action.commentId)
            .compose(ResponseTransformer<ApiResponse<*>>())
    request.subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {

                override fun onNext(vo: ApiResponse<*>) {
                    ToastUtils.show("你已经关闭了互动通道")
                }
            })
}

private fun runAddComment(action: AddCommentAction, dispatch: (Action) -> Unit) {
    // replyCommentId and isReal are passed through unchanged; the server's created Comment is what
    // gets dispatched.
    val request = Injection.provideAPIService().addComment(action.diaryId, action.input, action.replyCommentId, action.isReal)
    request.subscribeOnIO()
            .observeOnStore()
            .map(ResponseMapper())
            .subscribe(object : DefaultObserver<Comment>() {

                override fun onNext(comment: Comment) {
                    // The broadcast goes out first, then the tracker and the store are updated.
                    BroadcastHelper.sendEvent("add_comment_success")

                    // As in runDeleteComment, the count is derived from the action: 3 becomes 4.
                    StableTracker.track(action.diaryId, commentNum = action.currentCommentNum + 1)
                    dispatch(AddCommentResultAction(action.diaryId, comment))
                }
            })
}

private fun runBanUser(action: PoisonCommentAction, dispatch: (Action) -> Unit) {
    val request = Injection.provideAPIService().poisonComment(action.diaryId, action.commentId)
            .compose(ResponseTransformer<ApiResponse<*>>())
    request.subscribeOnIO().observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {

                override fun onNext(vo: ApiResponse<*>) {
                    ToastUtils.show("对方将全站禁言 12 小时")
                    // Nothing is updated if no user is logged in.
                    val user = AppConfig.currentUser()
                    if (user != null) {
                        val userProp = user.userProp
                        // The new count is clamped at zero, so 1 becomes 0 and 0 stays 0. A null
                        // userProp leaves the field null, and the user is then persisted with
                        // AppConfig.saveUser.
                        user.userProp = userProp?.copy(poisonNum = Math.max(0, userProp.poisonNum - 1))
                        AppConfig.saveUser(user)
                    }
                }
            })
}

private fun runSpendClover(action: SpendCloverAction, dispatch: (Action) -> Unit) {
    val request = Injection.provideAPIService().giftClover(action.commentId, null)
            .compose(ResponseTransformer<ApiResponse<*>>())
    request.subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {

                override fun onNext(vo: ApiResponse<*>) {
                    // The result action is dispatched before the local clover count changes.
                    dispatch(SpendCloverResultAction(action.commentId))

                    val user = AppConfig.currentUser()
                    val userProp = user?.userProp
                    if (userProp != null) {
                        // The count is changed in place on the userProp from
                        // AppConfig.currentUser(), with no copy or saveUser call, unlike
                        // runBanUser. For example, 3 becomes 2.
                        userProp.cloverNum = userProp.cloverNum - 1
                    }
                }
            })
}

private fun runReportDiary(action: ReportDiaryAction, dispatch: (Action) -> Unit) {
    val request = Injection.provideAPIService().report(action.diaryId, action.reason)
            .compose(ResponseTransformer<ApiResponse<*>>())
    request.subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {

                override fun onNext(vo: ApiResponse<*>) {
                    ToastUtils.show("举报成功")
                }
            })
}

/**
 * Optimistic vote: the tracker and state get likedNum + 1 before the request starts, so the
 * page updates at once. For example, 10 is shown as 11 right away. Success changes nothing more;
 * only onError below puts the value back.
 */
private fun runVoteUp(action: VoteUpAction, dispatch: (Action) -> Unit) {
    // The tracker and the store get the same value and isVoteUp flag, so both show the vote at
    // once.
    StableTracker.track(action.diaryId, isVoteUp = true, likedNum = action.likedNum + 1)
    dispatch(DiaryJumpAction(action.diaryId, isVoteUp = true, likedNum = action.likedNum + 1))

    val request = Injection.provideAPIService().like(action.diaryId)
            .compose(ResponseTransformer<ApiResponse<*>>())
    request.subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {

                override fun onError(e: Throwable) {
                    super.onError(e)

                    // Rollback uses the unmodified action.likedNum, so for 10 the page
                    // returns to 10 and isVoteUp returns to false.
                    StableTracker.track(action.diaryId, isVoteUp = false, likedNum = action.likedNum)
                    dispatch(DiaryJumpAction(action.diaryId, isVoteUp = false, likedNum = action.likedNum))
                }
            })
}

/**
 * This mirrors runVoteUp in the other direction: 10 is shown as 9 before the request, and only
 * onError restores 10 with isVoteUp true.
 */
private fun runVoteDown(action: VoteDownAction, dispatch: (Action) -> Unit) {
    StableTracker.track(action.diaryId, isVoteUp = false, likedNum = action.likedNum - 1)
    dispatch(DiaryJumpAction(action.diaryId, isVoteUp = false, likedNum = action.likedNum - 1))
    val request = Injection.provideAPIService().unlike(action.diaryId)
            .compose(ResponseTransformer<ApiResponse<*>>())
    request.subscribeOnIO().observeOnStore().subscribe(object : DefaultObserver<ApiResponse<*>>() {
        override fun onError(e: Throwable) {
            super.onError(e)

            // Rollback uses the unmodified action.likedNum, undoing the optimistic minus one.
            StableTracker.track(action.diaryId, isVoteUp = true, likedNum = action.likedNum)
            dispatch(DiaryJumpAction(action.diaryId, isVoteUp = true, likedNum = action.likedNum))
        }
    })
}

private fun runLoadDiary(action: LoadDiaryAction, dispatch: (Action) -> Unit) {
    // isMyVote decides whether voteCount is added through vote or removed through cancelVote.
    val response = if (action.isMyVote) {
        Injection.provideAPIService().vote(action.id, action.voteCount)
    } else {
        Injection.provideAPIService().cancelVote(action.id, action.voteCount)
    }

    // The vote's response only gates the chain. loadDiaryDetail ignores it and fetches
    // action.id, so the vote counts below belong to that diary.
    response.flatMap {
        loadDiaryDetail(action, it)
    }
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<Diary>() {

                // The counts come from the freshly fetched diary rather than local arithmetic, so
                // the tracker and the store match the server after the vote.
                override fun onNext(diary: Diary) {
                    StableTracker.track(action.id,
                                        voteUserNum = diary.voteUserNum,
                                        vote = diary.vote,
                                        myVote = diary.myVote)
                    dispatch(DiaryJumpAction(action.id,
                                             voteUserNum = diary.voteUserNum,
                                             vote = diary.vote,
                                             myVote = diary.myVote))
                }
            })
}

private fun loadDiaryDetail(action: LoadDiaryAction, response: ApiResponse<*>): ObservableSource<ApiResponse<Diary>> {
    // subscribeOnIO here keeps the inner getDiary on the IO scheduler, since flatMap subscribes to
    // it on whatever thread emitted the vote response.
    return Injection.provideAPIService().getDiary(action.id).subscribeOnIO()
}

/**
 * # 运行读取日记
 */
private fun runFetchDiary(action: DiaryDetailAction, dispatch: (Action) -> Unit) {
    // A plain fetch with no vote step: success dispatches the whole Diary for the reducer.
    Injection.provideAPIService()
            .getDiary(action.diaryId)
            .map(ResponseMapper())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : DefaultObserver<Diary>() {

                override fun onNext(i: Diary) {
                    dispatch(DiaryResultAction(i))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Only DiaryWasDeletedException triggers the broadcast; any other error gets
                    // DefaultObserver's handling alone, and no action is dispatched.
                    if (e is DiaryWasDeletedException) {
                        BroadcastHelper.sendEvent("diary_detail_deleted")
                    }
                }
            })
}

private fun runDeleteDiary(action: DeleteDiaryAction, dispatch: (Action) -> Unit) {
    // The whole Diary is kept on the action because the tracker removal needs the object while the
    // result action needs only its id.
    val request = Injection.provideAPIService().deleteDiary(action.diary.id)
            .compose(ResponseTransformer<ApiResponse<*>>())
    request.subscribeOnIO().observeOnStore()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {

                override fun onNext(vo: ApiResponse<*>) {
                    // After success, the order is: broadcast the deletion, remove the diary from
                    // StableTracker, then dispatch the result by id.
                    BroadcastHelper.sendEvent("delete_diary_success")
                    StableTracker.removeDiary(action.diary)
                    dispatch(DeleteDiaryResultAction(action.diary.id))
                }
            })
}

/**
 * NoOpAction has no side effect; it still continues through next in the effects middleware.
 */
private fun runNoOp(action: NoOpAction, dispatch: (Action) -> Unit) {
}

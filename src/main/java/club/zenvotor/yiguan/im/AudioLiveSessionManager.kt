/*
 * Wraps live audio room server calls as fire-and-forget Rx chains that run on the IO scheduler,
 * deliver on the main thread and hand results to caller callbacks or a toast. Leave, end and stat
 * requests then mark the room's session status 5, clear its stored messages and call the audio
 * channel cleanup; only leave and end also call ChatNavigator.leaveRoom. Those three requests keep
 * the room id in an in-memory set while they are in flight. The object also holds process-wide
 * flags for the current room and the started and locked state, plus a pending session id that is
 * handed out once.
 */
package club.zenvotor.yiguan.im

import android.content.Context
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.AudioLiveEnd
import club.zenvotor.yiguan.data.net.model.AudioLiveGift
import club.zenvotor.yiguan.data.net.model.ChatCensor
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.RefreshSelfAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AudioLiveSessionManager {

    private val logger = Logger("audio_live_session_manager")

    /**
     * Set by setPendingSessionId and cleared by the first takePendingSessionId call that finds it
     * non-null.
     */
    private var pendingSessionId: String? = null

    /**
     * Empty until setCurrentRoomId is called; nothing in this object reads it except the getter.
     */
    private var currentRoomId = ""

    private var liveStarted: Boolean = false

    private var liveLocked: Boolean = false

    /**
     * Room ids with a leave, end or stat request in flight: added on subscribe and removed in
     * doFinally.
     */
    private val sessionIds = mutableSetOf<String>()

    fun setLiveStarted(started: Boolean) {
        liveStarted = started
    }

    fun getLiveStarted() = liveStarted

    fun setLiveLocked(locked: Boolean) {
        liveLocked = locked
    }

    fun getLiveLocked() = liveLocked

    fun setCurrentRoomId(roomId: String) {
        currentRoomId = roomId
    }

    fun getCurrentRoomId() = currentRoomId

    /**
     * The context parameter is not used. All side effects run in doOnNext on the main thread, and
     * only for a response that ResponseTransformer lets through; leaveSuccess runs last, after the
     * local cleanup.
     */
    fun leaveLiveRoom(context: Context, roomId: String, leaveSuccess: () -> Unit) {

        Injection.provideAPIService()
                .leaveLiveRoom(roomId)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext { _ ->

                    ChatNavigator.leaveRoom(roomId)

                    // Status 5 and the message clear keyed by 5 are applied together in
                    // leaveLiveRoom, endLiveRoom and getLiveStat.
                    SessionManager.updateSessionStatus(roomId, 5)
                    DbSaver.clearRoomMsgBySid(roomId, 5)

                    AudioChannelManager.leaveChannelIfCurrent(roomId)

                    leaveSuccess.invoke()
                }
                .doOnSubscribe { addSession(roomId) }
                .doFinally { removeSession(roomId) }
                .subscribe(DefaultObserver())
    }

    /**
     * Same cleanup as leaveLiveRoom, but the response data goes to endSuccess. doFinally forwards
     * the error downstream before it runs its action, so endFail runs before the room id is
     * removed from sessionIds.
     */
    fun endLiveRoom(context: Context,
                    roomId: String,
                    endSuccess: (AudioLiveEnd) -> Unit,
                    endFail: () -> Unit) {
        Injection.provideAPIService()
                .endLiveRoom(roomId)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                    ChatNavigator.leaveRoom(roomId)

                    SessionManager.updateSessionStatus(roomId, 5)
                    DbSaver.clearRoomMsgBySid(roomId, 5)

                    AudioChannelManager.leaveChannelIfCurrent(roomId)

                    // If data is null, the throw inside doOnNext becomes an error in the chain, so
                    // endFail runs instead.
                    endSuccess.invoke(it.data!!)
                }
                .doOnSubscribe { addSession(roomId) }
                .doFinally { removeSession(roomId) }
                .doOnError { endFail.invoke() }
                .subscribe(DefaultObserver())
    }

    /**
     * Same steps as endLiveRoom, but it calls the stat endpoint and skips ChatNavigator.leaveRoom.
     */
    fun getLiveStat(context: Context,
                    roomId: String,
                    endSuccess: (AudioLiveEnd) -> Unit,
                    endFail: () -> Unit) {

        Injection.provideAPIService()
                .getLiveRoomStat(roomId)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                    SessionManager.updateSessionStatus(roomId, 5)
                    DbSaver.clearRoomMsgBySid(roomId, 5)

                    AudioChannelManager.leaveChannelIfCurrent(roomId)

                    endSuccess.invoke(it.data!!)
                }
                .doOnSubscribe { addSession(roomId) }
                .doFinally { removeSession(roomId) }
                .doOnError { endFail.invoke() }
                .subscribe(DefaultObserver())
    }

    /**
     * editSuccess runs only when ResponseTransformer accepts the response; a failure reaches only
     * DefaultObserver.
     */
    fun editBulletin(roomId: String, text: String, editSuccess: () -> Unit) {

        Injection.provideAPIService()
                .editLiveRoomBulletin(roomId, text)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                    editSuccess.invoke()
                }
                .subscribe(DefaultObserver())
    }

    /**
     * The only feedback is a toast on success; there is no callback, so callers cannot tell when
     * the report fails.
     */
    fun reportLiveRoom(roomId: String, reason: String) {

        Injection.provideAPIService()
                .reportLiveRoom(roomId, reason)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                    ToastUtils.show("举报成功")
                }
                .subscribe(DefaultObserver())
    }

    /**
     * Same chain as reportLiveRoom; lv is passed to the API unchanged.
     */
    fun reportChatMessage(roomId: String,
                          reason: String,
                          lv: String) {
        Injection.provideAPIService()
                .reportLiveRoomMessage(roomId, reason, lv)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                    ToastUtils.show("举报成功")
                }
                .subscribe(DefaultObserver())
    }

    /** [finished] hears whether the server took the gift. */
    fun sendGift(giftId: String,
                 roomId: String,
                 count: String,
                 finished: (Boolean) -> Unit = {}) {
        // On success it dispatches RefreshSelfAction to SelfStore before it calls finished(true).
        // Any error calls finished(false). The default finished does nothing.
        Injection.provideAPIService()
                .sendLiveGift(giftId, roomId, count)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                    SelfStore.dispatch(RefreshSelfAction())
                    finished(true)
                }
                .doOnError { finished(false) }
                .subscribe(DefaultObserver())
    }

    fun liveMuteUser(roomId: String,
                     uid: String) {
        Injection.provideAPIService()
                .muteLiveRoomUser(roomId, uid)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                }
                .subscribe(DefaultObserver())
    }

    /**
     * Maps with ResponseMapper instead of composing ResponseTransformer, and delivers the list
     * through a dedicated subscriber; there is no failure callback.
     */
    fun getLiveGifts(audioLiveId: String, successCallback: (List<AudioLiveGift>) -> Unit) {
        Injection.provideAPIService()
                .listLiveGifts(audioLiveId)
                .map(ResponseMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AudioLiveGiftsSubscriber(successCallback))
    }

    /**
     * Passes each emitted list to the callback unchanged; errors are left to DefaultObserver.
     */
    class AudioLiveGiftsSubscriber(private val successCallback: (List<AudioLiveGift>) -> Unit) :
            DefaultObserver<List<AudioLiveGift>>() {

        override fun onNext(t: List<AudioLiveGift>) {
            successCallback.invoke(t)
        }

    }

    /**
     * type defaults to "text". ResponseMapper runs on the IO thread before the switch to main.
     * failCallback may be null, and then an error is handled only by DefaultObserver.
     */
    fun checkChatCensor(
            id: String,
            content: String,
            type: String = "text",
            successCallback: (ChatCensor) -> Unit,
            failCallback: (() -> Unit)? = null) {
        Injection.provideAPIService()
                .censorLiveRoom(id, content, type)
                .subscribeOnIO()
                .map(ResponseMapper())
                .observeOnMain()
                .subscribe(ChatCensorSubscriber(successCallback, failCallback))
    }

    class ChatCensorSubscriber(private val successCallback: (ChatCensor) -> Unit,
                               private val failCallback: (() -> Unit)?) :
            DefaultObserver<ChatCensor>() {

        override fun onNext(t: ChatCensor) {
            onCensor(t)
        }

        fun onCensor(value: ChatCensor) {
            successCallback.invoke(value)
        }

        /**
         * super runs first so DefaultObserver's error handling still happens, then the optional
         * failCallback.
         */
        override fun onError(exception: Throwable) {
            super.onError(exception)

            failCallback?.invoke()
        }

    }

    fun changeNickname(audioLiveId: String, nickname: String) {
        Injection.provideAPIService()
                .updateLiveRoomMemberNickname(audioLiveId, nickname)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                }
                .subscribe(DefaultObserver())
    }

    /**
     * This method and the admin methods after it report success only through a toast; errors reach
     * only DefaultObserver.
     */
    fun adminMuteUser(roomId: String, uid: String) {

        Injection.provideAPIService()
                .adminMuteLiveRoomUser(roomId, uid)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                    ToastUtils.show("禁言成功")
                }
                .subscribe(DefaultObserver())
    }

    fun withdrawComment(roomId: String, lv: String) {

        Injection.provideAPIService()
                .adminWithdrawLiveRoomComment(roomId, lv)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                    ToastUtils.show("删除成功")
                }
                .subscribe(DefaultObserver())
    }

    fun adminCutLive(roomId: String) {

        Injection.provideAPIService()
                .adminCutLiveConnect(roomId)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext {

                    ToastUtils.show("切断成功")
                }
                .subscribe(DefaultObserver())
    }

    /**
     * Returns false if sid is already in the set. Two overlapping requests for one room share one
     * entry, so the first one to finish removes it while the other is still running.
     */
    fun addSession(sid: String): Boolean {
        logger.i("add session: $sid")
        return sessionIds.add(sid)
    }

    /**
     * Returns false if sid was not in the set.
     */
    fun removeSession(sid: String): Boolean {
        logger.i("remove session: $sid")
        return sessionIds.remove(sid)
    }

    fun setPendingSessionId(sid: String) {
        pendingSessionId = sid
    }

    /**
     * Reads and clears in one call, so each id set by setPendingSessionId is returned once;
     * returns null when none is pending.
     */
    fun takePendingSessionId(): String? {
        val id = pendingSessionId
        if (id != null) {
            pendingSessionId = null
        }
        return id
    }

}

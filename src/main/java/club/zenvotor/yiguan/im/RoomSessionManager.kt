/*
 * Leaves a chat room through the API and tracks, in sessionIds, the rooms whose leave request is
 * in progress. leaveRoom adds the room id when the request is subscribed and removes it in
 * doFinally, so containsSession reports the room only while that request runs. On success the
 * session status and stored room messages are updated, and the audio channel is left if it belongs
 * to that room.
 */
package club.zenvotor.yiguan.im

import android.content.Context
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import io.reactivex.disposables.Disposable

object RoomSessionManager {

    private val logger = Logger("room_session_manager")

    val roomSessions: Map<String, String> = mutableMapOf()

    // 房号
    private val sessionIds: MutableSet<String> = mutableSetOf()

    // current room id
    private var currentSid: String? = null

    fun leaveRoom(context: Context, roomId: String) {
        Injection.provideAPIService().outChatRoom(roomId)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer<ApiResponse<*>>())
            .doOnNext { onLeaveSuccess(roomId, it) }
            .doOnSubscribe { onLeaveSubscribe(roomId, it) }
            .doFinally { onLeaveFinally(roomId) }
            .subscribe(DefaultObserver())
    }

    /**
     * This runs only when the response passes ResponseTransformer; the response itself is not
     * read.
     */
    private fun onLeaveSuccess(roomId: String, response: ApiResponse<*>) {
        // update session status
        SessionManager.updateSessionStatus(roomId, 3)
        // delete room msg by id
        DbSaver.clearRoomMsgBySid(roomId, 3)
        // leave channel
        AudioChannelManager.leaveChannelIfCurrent(roomId)
    }

    private fun onLeaveSubscribe(roomId: String, disposable: Disposable) {
        // add to sessions
        addSession(roomId)
    }

    private fun onLeaveFinally(roomId: String) {
        // remove from sessions
        removeSession(roomId)
    }

    /**
     * A null sid is never found, because only non-null ids are added.
     */
    fun containsSession(sid: String?): Boolean = sessionIds.contains(sid)

    /**
     * Returns false when the id is already present, just as removeSession returns false when it is
     * absent.
     */
    fun addSession(sid: String): Boolean {
        logger.i("add session: $sid")
        return sessionIds.add(sid)
    }

    fun removeSession(sid: String): Boolean {
        logger.i("remove session: $sid")
        return sessionIds.remove(sid)
    }

    fun setCurrentSid(sid: String) {
        this.currentSid = sid
    }
}

/*
 * Holds room-management calls made through the API service. fetchUserProps and
 * fetchRoomInteraction fill fields on the member objects passed in and emit that same list on the
 * main thread. Nothing is sent until the caller subscribes. kickRequest, sendCloverRequest and
 * toggleChannelStatus subscribe themselves and report only through toasts or local state.
 */
package club.zenvotor.yiguan.im.ui.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel

import club.zenvotor.yiguan.App
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.MemberBean
import club.zenvotor.yiguan.data.net.model.UserProp
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.domain.interactor.ext.join
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.models.ChannelStatus
import club.zenvotor.yiguan.im.utils.observeOnMainThread
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.util.ToastUtils

import io.reactivex.Observable

class RoomManagerViewModel : ViewModel() {

    /**
     * Members are changed in place. A member with no matching prop gets null, which overwrites any
     * earlier value. For example, with members a and b and a response holding two entries for a, a
     * gets the later entry and b gets null.
     */
    fun fetchUserProps(members: List<MemberBean>): Observable<List<MemberBean>> {
        return Injection.provideAPIService()
            .getUserProps(mapOf("ids" to members.map { it.uid }.join()))
            .subscribeOnIO()
            .observeOnMainThread()
            .map (ResponseMapper<List<UserProp>>())
            .map {
                // Attach to each member the last fetched props with the same uid
                members.forEach { member ->
                    member.userProp = it.findLast { it.id == member.uid }
                }
                return@map members
            }
    }

    fun fetchRoomInteraction(roomId: String, members: List<MemberBean>): Observable<List<MemberBean>> {
        return Injection.provideAPIService()
            .fetchRoomInteraction(roomId)
            .subscribeOnIO()
            .observeOnMainThread()
            .map (ResponseMapper<List<MemberBean>>())
            .map {
                // A member missing from the response, or matched by an entry whose isKicked is
                // null, is set to false. Earlier kicked flags are not kept.
                members.forEach { member ->
                    member.isKicked = it.findLast {it.uid == member.uid}?.isKicked?:false
                }
                return@map members
            }
    }

    /**
     * The context is used only to look up the success string. On failure, the server's msg is
     * shown as it stands.
     */
    fun kickRequest(context: Context, uid: String, roomId: String) {
        Injection.provideAPIService()
                .kickUser(roomId, uid)
                .subscribeOnIO()
                .observeOnMainThread()
                .subscribe(object : DefaultObserver<ApiResponse<Any>>() {
                    override fun onNext(t: ApiResponse<Any>) {
                        if (t.isSuccess) {
                            ToastUtils.showToast(context.resources.getString(R.string.chatroom_kick_success))
                        } else {
                            ToastUtils.showToast(t.msg)
                        }
                    }
                })
    }

    /**
     * The local clover count changes only after ResponseTransformer lets a response through.
     */
    fun sendCloverRequest(roomId: String, uid: String) {
        Injection.provideAPIService()
                .sendClover(roomId, uid)
                .compose(ResponseTransformer<ApiResponse<*>>())
                .subscribeOnIO()
                .doOnNext {
                    // If there is no current user or no userProp, the local count is left alone.
                    // Otherwise the cached count is lowered by one without fetching it again.
                    val user = App.currentUser()
                    val prop = user?.userProp
                    if (prop != null) {
                        prop.cloverNum = prop.cloverNum - 1
                    }
                }
                .subscribe(DefaultObserver())

    }

    /**
     * The when expression returns the chosen request observable, and the scheduling and
     * subscribing after it apply to whichever branch ran. If integer equals ChannelStatus.offline,
     * the room is closed when uid is the current user, and that user is set offline otherwise. A
     * null or any other value sets the user online; for example, integer = null leads to
     * setUserOnline.
     */
    fun toggleChannelStatus(integer: Int?, uid: String, roomId: String) {
        val offline = ChannelStatus.offline
        when {
            integer != null && integer == offline -> {
                val user = App.currentUser()
                if (uid == user?.id) {
                    Injection.provideAPIService()
                            .closeRoom(roomId)
                } else {
                    Injection.provideAPIService()
                            .setUserOffline(roomId, uid)
                }
            }
            else -> {
                Injection.provideAPIService()
                        .setUserOnline(roomId, uid)
            }
        }
                .subscribeOnIO()
                .compose(ResponseTransformer<ApiResponse<*>>())
                .subscribe(DefaultObserver())
    }
}

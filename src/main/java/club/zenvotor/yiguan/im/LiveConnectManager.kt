/*
 * Holds the process-wide state of a live-room connect session and wraps the connect endpoints of
 * the API service. applyConnect and anchorRequestConnect store the connect id that
 * clientEndConnect and leaveWithTimeLIMIT send later, so one of them must succeed first for those
 * calls to name a session. clear() resets all four fields and the related AppStore state. Each
 * request subscribes a DefaultObserver and reports back through caller lambdas run from doOnNext
 * or doOnError.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.LiveApplyConnect
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.events.LiveConnectStatusChangeEvent
import club.zenvotor.yiguan.im.redux.ClearCurrentConnectorAction
import club.zenvotor.yiguan.im.redux.ClearLiveConnectInfoAction
import club.zenvotor.yiguan.im.redux.UpdateWaitingNumAction
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import org.greenrobot.eventbus.EventBus

object LiveConnectManager {
    var connectStatus: LiveConnectStatus = LiveConnectStatus.IDLE
        set(value) {
            field = value
            EventBus.getDefault().post(
                LiveConnectStatusChangeEvent()
            )
        }
    var connectInfo: ConnectTargetUser? = null
    var connectStartTime: Long = 0
    var currentConnectId: String = ""

    fun clear(){
        // Assigning through the setter means clear() also posts a status-change event. The three
        // dispatches then zero the waiting count and clear the connect info and current connector
        // held in AppStore.
        connectStatus = LiveConnectStatus.IDLE
        connectInfo = null
        connectStartTime = 0
        AppStore.dispatch(UpdateWaitingNumAction(0))
        AppStore.dispatch(ClearLiveConnectInfoAction())
        AppStore.dispatch(ClearCurrentConnectorAction())
        currentConnectId = ""
    }

    fun connectRoom(roomId: String, allowConnect: Boolean, success: () -> Unit) {
        Injection.provideAPIService()
            .changeLiveConnectPermission(roomId, allowConnect)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext {
                success()
            }
            .subscribe(DefaultObserver())
    }

    fun applyConnect(roomId: String, success: (LiveApplyConnect) -> Unit) {
        Injection.provideAPIService()
            .applyLiveConnect(roomId)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext {
                // The id is stored before success runs, so the callback and any later end or leave
                // call see the new id.
                currentConnectId = it.data!!.connectId
                success(it.data!!)
            }
            .subscribe(DefaultObserver())
    }

    fun clientEndConnect(roomId: String, success: () -> Unit) {
        // This sends whatever currentConnectId holds; if no apply or accept has succeeded since
        // clear(), that is the cleared value.
        Injection.provideAPIService()
            .cancelLiveConnect(roomId, currentConnectId)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext {
                success()
            }
            .subscribe(DefaultObserver())
    }

    fun leaveWithTimeLIMIT(roomId: String, isTimeLimitCur : Boolean = false, success: () -> Unit) {
        Injection.provideAPIService()
            .offLiveConnect(roomId, currentConnectId, isTimeLimitCur)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext {
                success()
            }
            .doOnError {
                success()
            }
            .subscribe(DefaultObserver())
    }

    fun anchorRequestConnect(
        roomId: String,
        connectId: String,
        success: () -> Unit,
        failed: () -> Unit
    ) {
        Injection.provideAPIService()
            .acceptLiveConnect(roomId, connectId)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext {
                // The id is recorded only after the accept succeeds; on failure the previous id is
                // kept and failed() runs instead.
                currentConnectId = connectId
                success()
            }
            .doOnError {
                failed()
            }
            .subscribe(DefaultObserver())
    }
}

/*
 * Wraps the fans-badge endpoints of the API service in Rx calls that hand their results to caller
 * lambdas, and keeps no state between calls. setFansBadge and wearFansBadge pass the response
 * through ResponseTransformer, call the callback from doOnNext and subscribe a plain
 * DefaultObserver. fetchOwnedBadges and fetchBadgeDetail map through ResponseMapper instead and
 * deliver through small DefaultObserver subclasses. The fetch methods subscribe on Schedulers.io
 * and observe on the Android main thread, so their callbacks run on the main thread.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.FansBadgeDetail
import club.zenvotor.yiguan.data.net.model.OwnedFansBadgeItem
import club.zenvotor.yiguan.data.net.model.SetBadgeResponse
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object FansBadgeManager {
    fun setFansBadge(name: String, color: String, success: (SetBadgeResponse) -> Unit) {
        Injection.provideAPIService()
            .setFansBadge(name, color)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext {
                // The caller gets only the data payload of the response, and only when a value
                // reaches doOnNext; errors are left to DefaultObserver and success is not called.
                success(it.data!!)
            }
            .subscribe(DefaultObserver())
    }

    fun wearFansBadge(id: String?, roomId: String, success: () -> Unit) {
        Injection.provideAPIService()
            .wearFansBadge(id, roomId)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext {
                success()
            }
            .subscribe(DefaultObserver())
    }

    /**
     * uid is passed to listOwnedFansBadges as given, null included, and the resulting list reaches
     * successCallback through FansBadgeListCallback.
     */
    fun fetchOwnedBadges(uid: String?, successCallback: (List<OwnedFansBadgeItem>) -> Unit) {
        Injection.provideAPIService()
            .listOwnedFansBadges(uid)
            .map(ResponseMapper())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FansBadgeListCallback(successCallback))
    }

    fun fetchBadgeDetail(id: String, uid: String, successCallback: (FansBadgeDetail) -> Unit) {
        Injection.provideAPIService()
            .getFansBadgeDetail(id, uid)
            .map(ResponseMapper())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FansBadgeDetailCallback(successCallback))
    }
    /**
     * Adapts a lambda to DefaultObserver: onNext forwards the detail to the callback, and every
     * other signal is left to DefaultObserver's own handling.
     */
    class FansBadgeDetailCallback(private val callback: (FansBadgeDetail) -> Unit) : DefaultObserver<FansBadgeDetail>() {
        override fun onNext(data: FansBadgeDetail) {
            callback(data)
        }
    }

class FansBadgeListCallback(private val callback: (List<OwnedFansBadgeItem>) -> Unit) : DefaultObserver<List<OwnedFansBadgeItem>>() {
    override fun onNext(data: List<OwnedFansBadgeItem>) {
        callback(data)
    }

}
}

/*
 * Keeps the cached native express ad views for the feed and loads them through the ad SDK as
 * RxJava Observables. loadAds always fetches a fresh batch that replaces the cache. loadMoreAds
 * serves three cached views when enough remain past cachedPosition, and otherwise fetches more
 * that are appended. AdListener fills adViews and emits the result, and destroy releases every
 * view and resets the position.
 */
package club.zenvotor.yiguan.library.ad.tencent

import android.app.Activity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.library.ad.AdVendor
import club.zenvotor.yiguan.library.ad.AdvertisementData
import club.zenvotor.yiguan.utils.ListUtils
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

object TencentAdProvider : AdVendor() {

    val adViews = mutableListOf<NativeExpressADView>()

    override fun loadAds(
        activity: Activity
    ): Observable<AdvertisementData> = Observable.create { observableEmitter: ObservableEmitter<AdvertisementData> ->
        requestAds(activity, observableEmitter)
    }

    private fun requestAds(activity: Activity, observableEmitter: ObservableEmitter<AdvertisementData>) {
        requestAds(activity, observableEmitter, true)
    }

    override fun loadMoreAds(activity: Activity): Observable<AdvertisementData> =
        Observable.create { observableEmitter: ObservableEmitter<AdvertisementData> ->
            requestMoreAds(activity, observableEmitter)
        }


    private fun requestMoreAds(activity: Activity, observableEmitter: ObservableEmitter<AdvertisementData>) {
        // Fewer than four unread views triggers a network load: with cachedPosition 6, nine cached
        // views means a load, while ten cached views means views 6 until 9 are served from memory.
        if (adViews.size - cachedPosition < 4) {
            requestAds(activity, observableEmitter, false)
        } else {
            observableEmitter.onNext(AdvertisementData(tencentAds = ListUtils.safeSubList(adViews, cachedPosition, cachedPosition + 3)))
            observableEmitter.onComplete()
        }
    }

    private fun requestAds(
        activity: Activity, observableEmitter: ObservableEmitter<AdvertisementData>, isLoadAds: Boolean
    ) {
        // The placement id depends on which app build is running.
        val adId = if (AppConfig.isPrimaryApp()) {
            "YOUR_TENCENT_PLACEMENT_ID_1"
        } else {
            "YOUR_TENCENT_PLACEMENT_ID_2"
        }
        val adContainer = NativeExpressAD(
            activity, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adId,
            AdListener(isLoadAds, observableEmitter, activity)
        ).apply {
            setVideoOption(VideoOption.Builder().setAutoPlayPolicy(2).build())
        }
        // Asks the SDK for ten ads; the results arrive in the AdListener, not here.
        adContainer.loadAD(10)
    }

    /**
     * This is the offset in adViews where the next batch starts, read by requestMoreAds and
     * AdListener and reset to 0 by destroy.
     */
    var cachedPosition = 0

    fun indexOfAdView(view: NativeExpressADView): Int {
        // Index 2 gives 23, and a view missing from the list gives -7.
        return adViews.indexOf(view) * 10 + 3
    }

    /** destroy() also empties the list and resets the position. */
    fun clear() {
        destroy()
    }

    override fun destroy() {
        // Each view is destroyed before the list is emptied, so the SDK views are released before
        // the references to them are dropped.
        adViews.forEach {
            it.destroy()
        }
        adViews.clear()
        cachedPosition = 0
    }


}

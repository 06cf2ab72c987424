/*
 * Handles the ad SDK's native express callbacks for one load request and turns them into a single
 * emission on the RxJava emitter it was given. On load it adds the new views to
 * TencentAdProvider's shared list, emits a slice of that list and completes; on no-fill it tracks
 * an error event and fails the stream. Clicks are tracked, and render failures go to IndexStore.
 */
package club.zenvotor.yiguan.library.ad.tencent

import android.app.Activity
import club.zenvotor.yiguan.library.ad.AdvertisementData
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.TencentAdRemoveAction
import club.zenvotor.yiguan.utils.ListUtils
import club.zenvotor.yiguan.utils.getLogger
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import io.reactivex.ObservableEmitter

/**
 * refresh decides whether the shared list is wiped first and whether the emitted slice starts at 0
 * or at TencentAdProvider.cachedPosition.
 */
class AdListener(
    private val refresh: Boolean,
    private val observableEmitter: ObservableEmitter<AdvertisementData>,
    private val activity: Activity
) : NativeExpressAD.NativeExpressADListener {
    override fun onADLoaded(adList: MutableList<NativeExpressADView>) {
        // Clearing also destroys the old views, so a refresh replaces the cache instead of growing
        // it.
        if (refresh) TencentAdProvider.clear()
        for (adView in adList) {
            getLogger().i("adAllList.size:${adList.size} 腾讯广告内容：${adView.boundData.desc}")
            TencentAdProvider.adViews += adView
        }

        // At most three views are emitted: with refresh false, cachedPosition 6 and 10 new ads,
        // the slice asked for runs from 6 until 9; with refresh true it runs from 0 until 3.
        observableEmitter.onNext(
            AdvertisementData(
                tencentAds = ListUtils.safeSubList(
                    TencentAdProvider.adViews,
                    if (refresh) 0 else TencentAdProvider.cachedPosition,
                    (if (refresh) 0 else TencentAdProvider.cachedPosition) + minOf(adList.size, 3)
                )
            )
        )
        observableEmitter.onComplete()
    }

    override fun onRenderSuccess(view: NativeExpressADView?) {

    }

    override fun onADExposure(view: NativeExpressADView?) {

    }

    override fun onADClicked(adView: NativeExpressADView) {
        // The reported position is worked out from the view's index in the shared list by
        // indexOfAdView.
        val adPosition = TencentAdProvider.indexOfAdView(adView)
        Tracker.from(activity)
            .event("feed_ad_click")
            .applyContent {
                adView.boundData?.let { boundData ->
                    setContentText(boundData.desc.orEmpty())
                    setTitle(boundData.title.orEmpty())
                }
            }
            .applyContentAddInfo {
                setChannel("Tencent")
                setPosition("$adPosition")
            }
            .track()
    }

    override fun onADClosed(view: NativeExpressADView?) {

    }

    override fun onRenderFail(view: NativeExpressADView?) {
        if (view != null) {
            // Lets the feed's store drop a view that could not be drawn.
            IndexStore.instance.dispatch(TencentAdRemoveAction(view))
        }
    }

    override fun onADLeftApplication(view: NativeExpressADView?) {

    }

    override fun onNoAD(error: AdError?) {
        // 订阅已取消时不再上报和回调错误
        if (!observableEmitter.isDisposed) {
            Tracker.from(activity)
                .applyEvent {
                    setEvent("feed_ad_error")
                }
                .applyContent {
                    // With a null error this becomes the text "null", while the message below
                    // falls back to empty.
                    setContentId(error?.errorCode.toString())
                    setContentText(error?.errorMsg.orEmpty())
                }
                .applyContentAddInfo {
                    setChannel("Tencent")
                }
                .track()
            // Any exception thrown by onError is caught here, so it does not escape this callback.
            runCatching {
                observableEmitter.onError(Throwable("腾讯广告 错误状态码：${error?.errorCode} 信息：${error?.errorMsg}"))
            }
        }
    }

}

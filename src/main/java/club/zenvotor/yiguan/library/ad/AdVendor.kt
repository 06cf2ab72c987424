package club.zenvotor.yiguan.library.ad

import android.app.Activity
import io.reactivex.Observable

/** A feed-ad source chosen by AdVendorSelector: a first page of ads, more ads, and release. */
abstract class AdVendor {
    abstract fun loadAds(activity: Activity): Observable<AdvertisementData>

    abstract fun loadMoreAds(activity: Activity): Observable<AdvertisementData>

    open fun destroy() {}
}

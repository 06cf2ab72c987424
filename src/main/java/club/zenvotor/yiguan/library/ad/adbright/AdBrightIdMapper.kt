package club.zenvotor.yiguan.library.ad.adbright

import android.app.Activity
import club.zenvotor.yiguan.library.ad.AdVendor
import club.zenvotor.yiguan.library.ad.AdvertisementData
import club.zenvotor.yiguan.library.ad.adbright.entity.AdBrightData
import io.reactivex.Observable
import java.util.IdentityHashMap

/**
 * The ad SDK's feed vendor: it serves no native feed ads before the SDK has started, and gives
 * each ad it has handed out a stable number for the tracking events.
 */
object AdBrightIdMapper : AdVendor() {
    private val ids = IdentityHashMap<AdBrightData, Int>()

    override fun loadAds(activity: Activity): Observable<AdvertisementData> =
        Observable.just(AdvertisementData(adBrightAds = emptyList()))

    override fun loadMoreAds(activity: Activity): Observable<AdvertisementData> = loadAds(activity)

    /** The same ad always maps to the same number; a missing ad maps to 0. */
    @Synchronized
    fun toId(data: AdBrightData?): Int = if (data == null) 0 else ids.getOrPut(data) { ids.size + 1 }
}

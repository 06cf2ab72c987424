package club.zenvotor.yiguan.library.ad

import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.library.ad.adbright.entity.AdBrightData
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData

/**
 * Carries loaded ads in four lists, one per source, each defaulting to null, so one instance can
 * hold any mix of Tencent express, Tencent unified, AdBright and Xingyun results.
 */
data class AdvertisementData(
    val tencentAds: List<NativeExpressADView>? = null,
    val adBrightAds: List<AdBrightData>? = null,
    val tencentCustomAds: List<NativeUnifiedADData>? = null,
    val xingyunCustomAds: List<XingyunAdResponse>? = null
)

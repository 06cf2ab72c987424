package club.zenvotor.yiguan.library.ad.adbright.entity

import com.ab.ads.abadinterface.NativeAd

/**
 * One native feed ad of the ad SDK.
 */
data class AdBrightData(val abNative: NativeAd?)

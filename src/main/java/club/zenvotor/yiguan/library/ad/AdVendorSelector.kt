/*
 * Picks the ad vendor from AppConfig.advertisementVendor and logs it: null when unset,
 * TencentAdProvider for exactly "Tencent", and AdBrightIdMapper for any other value.
 */
package club.zenvotor.yiguan.library.ad

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.library.ad.adbright.AdBrightIdMapper
import club.zenvotor.yiguan.library.ad.tencent.TencentAdProvider
import club.zenvotor.yiguan.utils.getLogger

object AdVendorSelector {
    fun selectVendor(): AdVendor? {
        val sdk = AppConfig.advertisementVendor ?: return null
        getLogger().i("广告 SDK 使用 $sdk")
        return if (sdk == "Tencent") {
            TencentAdProvider
        } else {
            AdBrightIdMapper
        }
    }
}

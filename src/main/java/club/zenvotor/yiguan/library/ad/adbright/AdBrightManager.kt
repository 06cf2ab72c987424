package club.zenvotor.yiguan.library.ad.adbright

import android.content.Context
import club.zenvotor.yiguan.utils.getLogger
import com.ab.ads.abadinterface.AdRequesterFactory
import com.ab.ads.abadinterface.AdSdkFacade
import com.ab.ads.abadinterface.callback.InitCallback
import com.ab.ads.abadinterface.entity.AdInitConfig

/**
 * Starts the ad SDK once and keeps whether it started and whether one of its ads was shown.
 */
object AdBrightManager {
    @Volatile
    private var initSuccess = false

    @Volatile
    var adShown = false
        private set

    /** A start that throws (here: its hidden database name) leaves the SDK unstarted, as one that fails. */
    fun init(context: Context) {
        runCatching {
        AdSdkFacade.loadAd(context.applicationContext, AdInitConfig(), object : InitCallback {
            override fun onSuccess(factory: AdRequesterFactory?) {
                initSuccess = true
            }

            override fun onError(msg: String?) {
                getLogger().i("ad SDK start failed: $msg")
            }
        })
        }.onFailure { getLogger().i("ad SDK start failed: $it") }
    }

    fun isInitSuccess(): Boolean = initSuccess

    fun onAdShown(shown: Boolean) {
        adShown = shown
    }
}

package club.zenvotor.yiguan.plugin.index.redux

import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.library.ad.AdvertisementData
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.utils.getLogger
import org.rekotlin.DispatchFunction

/**
 * Dispatches first-page feed ads for the vendor returned by getAdvertisementVendor.
 */
class FeedAdSubscriber(private val dispatch: DispatchFunction) : DefaultObserver<AdvertisementData>() {

    override fun onNext(model: AdvertisementData) {
        handleAds(model)
    }

    fun handleAds(model: AdvertisementData) {
        // The vendor string must match exactly. Any other value, including null, dispatches
        // nothing.
        when (AppConfig.advertisementVendor) {
            "Tencent" -> {
                model.tencentCustomAds
                        ?.let {
                            // Tencent ads go through IndexStore.dispatch, not the dispatch passed
                            // in.
                            IndexStore.dispatch(TencentAdLoadedAction(it))
                        }
            }
            "AdBright" -> {
                model.adBrightAds
                        ?.let {
                            // Exceptions from the AdBright dispatch are swallowed.
                            runCatching {
                                dispatch(AdBrightAdLoadedAction(it))
                            }
                        }
            }
        }
    }

    override fun onError(exception: Throwable) {
        // Errors, including the 8-second timeout, are only logged. A null message appears as
        // "null".
        getLogger().i("AdBright IndexAdBrightAdResultAction exception" + exception.message)
    }
}

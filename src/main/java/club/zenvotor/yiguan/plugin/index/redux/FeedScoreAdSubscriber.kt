package club.zenvotor.yiguan.plugin.index.redux

import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.library.ad.AdvertisementData
import club.zenvotor.yiguan.utils.getLogger
import org.rekotlin.DispatchFunction

/**
 * Unlike FeedAdSubscriber, both vendors here use the injected dispatch, and neither call is
 * wrapped in runCatching.
 */
class FeedScoreAdSubscriber(private val dispatch: DispatchFunction) : DefaultObserver<AdvertisementData>() {
    override fun onNext(model: AdvertisementData) {
        handleAds(model)
    }

    fun handleAds(model: AdvertisementData) {
        // Vendor names that match neither branch are ignored.
        when (AppConfig.advertisementVendor) {
            "Tencent" -> {
                model.tencentCustomAds
                        ?.let {
                            dispatch(MoreTencentUnifiedAdLoadedAction(it))
                        }
            }
            "AdBright" -> {
                model.adBrightAds
                        ?.let {
                            getLogger().i("AdBright MoreIndexAdBrightAdResultAction count:" + it.size)
                            dispatch(MoreAdBrightAdLoadedAction(it))
                        }
            }
        }
    }

    /**
     * Errors, including the 8-second timeout, are only logged. When the message is absent,
     * toString() logs "null".
     */
    override fun onError(exception: Throwable) {
        getLogger().i("AdBright MoreIndexAdBrightAdResultAction exception" + exception.message)
        getLogger().w(exception.message.toString())
    }
}

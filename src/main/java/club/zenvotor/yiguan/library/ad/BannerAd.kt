/*
 * Loads a banner ad through an AdSdkFacade requester into an optional FrameLayout and reports
 * clicks, closes and errors to Tracker. load stores the placement, the per-platform ids and
 * bannerHeight, then loadAd builds the request from them, and refresh reuses them. A companion
 * slot shared by all instances keeps one requester, so a later load with replaceActive can call
 * onStart on it first. The container is hidden and onDismiss runs on close, on error and in
 * close().
 */
package club.zenvotor.yiguan.library.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import club.zenvotor.yiguan.library.ad.adbright.AdBrightManager
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.getLogger
import com.ab.ads.abadinterface.AdLoadCallback
import com.ab.ads.abadinterface.AdRequester
import com.ab.ads.abadinterface.AdSdkFacade
import com.ab.ads.abadinterface.callback.AdResultCallback
import com.ab.ads.abadinterface.callback.interaction.AdShowCallback
import com.ab.ads.abadinterface.entity.AdClickInfo
import com.ab.ads.abadinterface.entity.AdRequestInfo
import com.ab.ads.abadinterface.enums.AdInteractType
import com.ab.ads.abadinterface.enums.AdPlatform
import com.ab.ads.entity.AdExtraVo
import io.belvinor.android.sdk.ktx.content.dpToPx
import io.belvinor.android.sdk.ktx.content.pxToDp
import io.belvinor.android.sdk.ktx.view.setSize

class BannerAd(private val context: Context, private val container: FrameLayout?) {
    /**
     * Stays null until load runs, and loadAd sends no request while it is null.
     */
    private var platformIds: Map<AdPlatform, String>? = null
    private var bannerHeight = 0

    // 广告位 Id
    private var placementId = ""
    /**
     * These default to no-ops, and their private setters mean only this class can replace them.
     */
    var onDismiss: () -> Unit = {}
        private set
    var onClick: () -> Unit = {}
        private set
    var onError: () -> Unit = {}
        private set
    /**
     * Created once per instance from the constructor context; every load and refresh goes through
     * this requester.
     */
    private var adManager: AdRequester? = AdSdkFacade.createRequester(context)

    /**
     * 初始化广告
     * @param replaceActive 是否销毁当前活动的广告，并以本广告替换
     */
    fun load(
        placementId: String,
        kTTBannerId: String,
        kGDTBannerId: String,
        replaceActive: Boolean = false,
        bannerHeight: Int = 0,
        adBrightFlag: Boolean
    ) {
        if (replaceActive) {
            // Calls onStart on the requester from an earlier replacing load; this must happen
            // before the next line overwrites the shared slot.
            destroyActiveAd()
            // activeAd is shared by every BannerAd, so this instance's requester becomes the one
            // that the next replacing load acts on.
            activeAd = adManager
            container?.setSize(
                height = context.dpToPx(54)
            )
        }
        // These stored values are what refresh reuses, because refresh takes no placement or ids
        // of its own.
        this.bannerHeight = bannerHeight
        this.placementId = placementId
        // The TT id and the GDT id are sent together as the platform placement map, so the request
        // carries both.
        platformIds = mapOf(AdPlatform.kTTPlatform to kTTBannerId, AdPlatform.kGDTPlatform to kGDTBannerId)
        loadAd(adBrightFlag)
    }

    /**
     * Clears the container, then reloads with the placement, ids and bannerHeight from the last
     * load; if load was never called, the container is only cleared.
     */
    fun refresh(adBrightFlag: Boolean) {
        container?.removeAllViews()
        loadAd(adBrightFlag)
    }

    private fun loadAd(adBrightFlag: Boolean) {
        adManager?.let { adManager ->
            val platformId = platformIds ?: return
            container?.removeAllViews()
            // The width is pxToDp(screen width) minus (bannerHeight + 32). For example, a
            // converted width of 360 with bannerHeight 0 gives 328; with bannerHeight 40 it gives
            // 288. The height is fixed at 54.
            adManager.loadAd(
                AdRequestInfo.builder()
                    .setTimeout(5000)
                    .setPlacementId(placementId) // 广告位 ID
                    .setPlatformPlacementIds(platformId)   // 广告 id
                    .setContainer(container)    // 广告容器
                    .setAutoRefresh(true)
                    .setRefreshInterval(30)
                    .setContext(context)
                    .setWidth(
                        context.pxToDp(DisplayUtils.getScreenWidth()) - (bannerHeight + 32f)
                    )
                    .setHeight(54f)
                    .build(), object : AdResultCallback {
                    // If loadedAd is null, no show callbacks are attached, so clicks, exposures
                    // and closes go unreported.
                    override fun onSuccess(loadedAd: AdLoadCallback?, extraVo: AdExtraVo?) {
                        loadedAd?.setCallback(object : AdShowCallback {
                            override fun onClick(
                                view: View,
                                adInteractType: AdInteractType,
                                abAdNativeData: AdClickInfo
                            ) {
                                reportEvent("banner_click")
                            }

                            override fun onExpose(
                                view: View,
                                adInteractType: AdInteractType
                            ) {
                                // Resets the height to 54 dp, the same size that load sets when
                                // replacing, in case close() set WRAP_CONTENT earlier.
                                container?.setSize(
                                    height = context.dpToPx(54)
                                )
                                // AdBrightManager hears about the exposure only when the caller
                                // passed adBrightFlag as true.
                                if (adBrightFlag) {
                                    AdBrightManager.onAdShown(true)
                                }
                                onClick()
                            }

                            // Hides the container before clearing it and notifies onDismiss, then
                            // logs the close as banner_close_click.
                            override fun onClose() {
                                container?.visibility = View.GONE
                                onDismiss()
                                container?.removeAllViews()
                                reportEvent("banner_close_click")
                            }

                        })
                    }

                    // On failure the banner hides itself and fires onDismiss before onError. The
                    // tracked event carries the SDK code as the content id and its message as the
                    // text.
                    override fun onError(code: Int, message: String?, extraVo: AdExtraVo?) {
                        getLogger().i("loadNativeExpressAd ad error $code   $message")
                        container?.visibility = View.GONE
                        onDismiss()
                        onError()
                        Tracker.from(context)
                            .applyEvent {
                                setEvent("banner_ad_error")
                            }
                            .applyContent {
                                setContentId("${code}")
                                setContentText(message)
                            }
                            .track()
                    }

                })
        }
    }

    /**
     * Every event sent here uses the fixed content text "ad"; only the event name differs.
     */
    private fun reportEvent(eventName: String) {
        Tracker.from(context)
            .event(eventName)
            .applyContent {
                setContentText("ad")
            }
            .track()
    }

    fun destroy() {
        adManager?.onStart()
    }

    /**
     * Undoes the fixed 54 dp height by setting WRAP_CONTENT, then hides the container and notifies
     * onDismiss, just as a user close does.
     */
    fun close() {
        container?.removeAllViews()
        val params = container?.layoutParams
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        container?.layoutParams = params
        container?.visibility = View.GONE
        onDismiss()
    }

    companion object {
        /**
         * This one slot is shared by all instances; it holds the requester of the latest load that
         * used replaceActive.
         */
        private var activeAd: AdRequester? = null

        fun destroyActiveAd() {
            activeAd?.onStart()
        }
    }
}

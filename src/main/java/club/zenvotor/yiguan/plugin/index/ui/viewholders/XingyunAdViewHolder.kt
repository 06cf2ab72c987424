/*
 * Shows one ad from an ad response as a feed row, picking a single-picture or multi-picture layout
 * by how many images the ad has, and sends taps to the ad's target. bind stores the response and
 * its first ad, then sets layout visibility, fills text and images, and wires the listeners. The
 * handlers and openAdTarget read the stored ad when tapped, not when bound. The close button opens
 * a reason panel, and picking a reason tracks a close event and runs removeAdAction. Exposure,
 * click and close events all report the same title, text, channel and position.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.AppConfig.getAppContext
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.XingyunAdRemoveAction
import club.zenvotor.yiguan.ui.activities.WebViewActivity
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.utils.DebugSettings
import club.zenvotor.yiguan.utils.ImageLoader
import club.zenvotor.yiguan.utils.update.AppUpdater
import kotlinx.android.extensions.LayoutContainer
import java.net.URLDecoder
import kotlin.random.Random

open class XingyunAdViewHolder(
    override val containerView: View
) : BaseViewHolder(containerView), LayoutContainer {
    /**
     * The lambda reads adResponse when it runs, so it dispatches removal of whichever response was
     * bound last. It does nothing if bind was never called. Subclasses may replace it.
     */
    protected var removeAdAction: () -> Unit = { adResponse?.let { adResponse: XingyunAdResponse -> IndexStore.instance.dispatch(XingyunAdRemoveAction(adResponse)) } }
    /**
     * Only bind sets this: it is the first ad of the response, or null when the response has no
     * data or no ads. Readers then fall back to empty text.
     */
    protected var ad: XingyunAdResponse.DataBean.AdsBean? = null
        private set
    protected var adResponse: XingyunAdResponse? = null
        private set
    override fun isTrackable(): Boolean
        = true
    val exposureThreshold: Long
        get() = 500L

    // Opens the deep link if an installed app can handle it, otherwise downloads the app or shows the landing page.
    open fun openAdTarget() {
        val deepLink = ad?.deep_link?:""
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(deepLink)
        // The intent is started from itemView.context, which may not be an Activity; NEW_TASK
        // allows the start from such a context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val packageManager = getAppContext().packageManager
        // A non-empty result means some installed activity resolves the deep link, so it is opened
        // directly. Otherwise the ad falls back to a download or a web page.
        val list = packageManager.queryIntentActivities(
            intent,
            PackageManager.GET_RESOLVED_FILTER
        )
        if (list.isNotEmpty()) {
            ad?.app
            itemView.context.startActivity(intent)
        } else {
            // Elvis binds tighter than ==, so a null ad or missing interact_type becomes -1 and
            // leads to the web page. Only type 1 starts a download.
            if (ad?.interact_type ?: -1 == 1) {
                ToastUtils.show("开始下载")
                ad?.app
                // Downloads from the ad link, naming the file by the package name or the fixed apk
                // name. The two trailing lambdas only read ad?.app.
                AppUpdater.download(getAppContext(), ad?.link ?: "",  ad?.app?.pkg_name?: "xingyun.apk",  ad?.app?.md5?:"", { ad?.app },{ ad?.app })
            } else {
                ad?.app
                WebViewActivity.launch(itemView.context, ad?.link ?: "", "", false)
            }
        }
    }

    /**
     * The fields must be set before the layout calls, because those calls read ad. Each bind
     * replaces the listeners set by the previous bind.
     */
    open fun bind(adData: XingyunAdResponse, moodId: String = "") {
        this.adResponse = adData
        ad= adData.data?.ads?.firstOrNull()
        // The debug label shows only when debug settings are enabled. It shows the adapter
        // position and the response id.
        containerView.findViewById<TextView>(R.id.debugPosition).visibility = if (DebugSettings.isDebugEnabled()) View.VISIBLE else View.GONE
        containerView.findViewById<TextView>(R.id.debugPosition).text = "星云广告,位置：${layoutPosition} ，ID：${adData.data?.id}"
        updateAdLayoutVisibility()
        initView()
        bindClickListeners()
        // If no ad is bound, a tap does nothing and nothing is tracked. Otherwise the target opens
        // first and the click is tracked after.
        itemView.setOnClickListener {
            ad?.let { indexAd ->
                openAdTarget()

                Tracker.from(itemView.context)
                    .clickEvent("feed_ad_click")
                    .applyContent {
                        setContentText(indexAd.desc?:"")
                        setTitle(indexAd.title?:"")
                    }
                    .applyContentAddInfo {
                        setChannel("Xingyun")
                        setPosition(layoutPosition.toString())
                    }
                    .track()
            }
        }
    }

    private fun bindClickListeners() {
        // Hides both ad layouts and the close button and shows the reason panel. tvUndo reverses
        // this through updateAdLayoutVisibility.
        containerView.findViewById<ImageView>(R.id.close).setOnClickListener {
            containerView.findViewById<View>(R.id.closeAdLayout).visibility = View.VISIBLE

            containerView.findViewById<ConstraintLayout>(R.id.adMultiplePicView).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.close).visibility = View.GONE
            containerView.findViewById<ConstraintLayout>(R.id.adSinglePicView).visibility = View.GONE
        }
        containerView.findViewById<TextView>(R.id.tvUndo).setOnClickListener {
            updateAdLayoutVisibility()
        }
        // The selection sent with the event is the tapped label's visible text, so the reported
        // reason follows the displayed wording. The ad is removed after tracking.
        val closeAdClick: (String) -> Unit = { reason ->
            Tracker.from(itemView.context)
                .clickEvent("feed_ad_close_click")
                .applyContent {
                    setContentText(ad?.desc?:"")
                    setTitle(ad?.title?:"")
                    setSelection(reason)
                }
                .applyContentAddInfo {
                    setChannel("Xingyun")
                    setPosition(layoutPosition.toString())
                }
                .track()

            removeAdAction()
        }
        containerView.findViewById<TextView>(R.id.tvWatched).setOnClickListener {
            closeAdClick(containerView.findViewById<TextView>(R.id.tvWatched).text.toString())
        }
        containerView.findViewById<TextView>(R.id.tvNoInterested).setOnClickListener {
            closeAdClick(containerView.findViewById<TextView>(R.id.tvNoInterested).text.toString())
        }
        containerView.findViewById<TextView>(R.id.tvVulgar).setOnClickListener {
            closeAdClick(containerView.findViewById<TextView>(R.id.tvVulgar).text.toString())
        }
        containerView.findViewById<TextView>(R.id.tvNaive).setOnClickListener {
            closeAdClick(containerView.findViewById<TextView>(R.id.tvNaive).text.toString())
        }
        // This empty listener makes the panel consume taps, so taps on it do not reach itemView's
        // listener and open the ad.
        containerView.findViewById<View>(R.id.closeAdLayout).setOnClickListener {}
    }

    private fun initView() {
        if ((ad?.imgs?.size ?: 0) <= 2) {
            bindSinglePicAd()
        } else {
            bindMultiPicAd()
        }
    }

    private fun bindMultiPicAd() {
        containerView.findViewById<TextView>(R.id.tvDescription).text = decodeOrRaw(ad?.desc?:"")

        // When description and title are equal, including both missing, the fixed label is shown
        // instead of repeating the text. URLDecoder turns '+' into a space; text with a
        // malformed % escape is shown as it is.
        containerView.findViewById<TextView>(R.id.tvTitle).text = if (((ad?.desc?:"") == (ad?.title?:"")))"星暨" else decodeOrRaw(ad?.title?:"")
        containerView.findViewById<AvatarView>(R.id.multiAvatar).bind(ad?.ad_icon, 1)
        // The time label is random on each bind, from 0 to 59 minutes, so it can change when the
        // row is bound again.
        containerView.findViewById<TextView>(R.id.tvMultiTime).text =  "${Random.nextInt(60)} 分钟前"
        ImageLoader.loadImage(containerView.findViewById<ImageView>(R.id.ivAd1), ad?.imgs?.firstOrNull()?.url?:"")
        ImageLoader.loadImage(containerView.findViewById<ImageView>(R.id.ivAd2),  ad?.imgs?.getOrNull(1)?.url?:"")
        // Only the first three images are shown, even if the ad has more.
        ImageLoader.loadImage(containerView.findViewById<ImageView>(R.id.ivAd3),  ad?.imgs?.getOrNull(2)?.url?:"")
    }


    private fun bindSinglePicAd() {
        containerView.findViewById<TextView>(R.id.tvSingleAdContent).text = decodeOrRaw(ad?.desc?:"")

        // Same title rule as the multi-picture layout.
        containerView.findViewById<TextView>(R.id.tvSingleAdTitle).text = if (((ad?.desc?:"") == (ad?.title?:"")))"星暨" else decodeOrRaw(ad?.title?:"")
        containerView.findViewById<AvatarView>(R.id.singleAvatar).bind(ad?.ad_icon, 1)
        // Random from 0 to 23 hours, chosen again on each bind.
        containerView.findViewById<TextView>(R.id.tvSingleTime).text =  "${Random.nextInt(24)} 小时前"
        ImageLoader.loadImage(containerView.findViewById<ImageView>(R.id.ivSingleAd), ad?.imgs?.firstOrNull()?.url?:"")
    }


    private fun decodeOrRaw(text: String): String =
        try { URLDecoder.decode(text, "utf-8") } catch (e: IllegalArgumentException) { text }

    override fun onRecycle() {
        super.onRecycle()

    }

    override fun onRebind() {
        super.onRebind()
        // Closes a reason panel that was left open, so a reused row shows the ad again. Text and
        // images are not refilled.
        updateAdLayoutVisibility()
    }
    /**
     * Always hides the reason panel and shows the close button. It shows the layout that initView
     * filled, using the same two-image threshold.
     */
    private fun updateAdLayoutVisibility() {
        containerView.findViewById<View>(R.id.closeAdLayout).visibility = View.GONE

        if ((ad?.imgs?.size?:0) <=2) {
            containerView.findViewById<ConstraintLayout>(R.id.adMultiplePicView).visibility = View.GONE
            containerView.findViewById<ConstraintLayout>(R.id.adSinglePicView).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.close).visibility = View.VISIBLE
        } else {
            containerView.findViewById<ConstraintLayout>(R.id.adMultiplePicView).visibility = View.VISIBLE
            containerView.findViewById<ConstraintLayout>(R.id.adSinglePicView).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.close).visibility = View.VISIBLE
        }

    }

    /**
     * Reports the same content fields as a click, with empty strings when no ad is bound.
     */
    override fun trackExposure() {
        Tracker.from(itemView.context)
            .viewEvent("feed_ad_view")
            .applyContent {
                setContentText(ad?.desc?:"")
                setTitle(ad?.title?:"")
            }
            .applyContentAddInfo {
                setChannel("Xingyun")
                setPosition(layoutPosition.toString())
            }
            .track()
    }
}

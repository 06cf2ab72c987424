/*
 * Shows one native feed ad item in a list. bind fills in the texts, icon and images for the ad's
 * pattern type, registers the clickable views with the ad object, and attaches click tracking and
 * the close-menu handlers. Views are looked up once by id and then kept in viewCache. resetAdViews
 * uses the stored adData's pattern type to choose which of the single-picture and multi-picture
 * layouts is visible, and it runs on each bind and on recycle. Choosing a close reason sends a
 * tracking event, calls destroy() on the ad data and then runs adCloseClick, which by default
 * dispatches a removal action to IndexStore.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.TencentUnifiedAdRemoveAction
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.utils.DebugSettings
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import java.util.ArrayList
import kotlin.random.Random

open class AdViewHolder(override val containerView: View) : BaseViewHolder(containerView),
    LayoutContainer {

    /**
     *  广告数据
     */
    protected var adData: NativeUnifiedADData? = null
        /**
         * Set only in bind. resetAdViews, onResume, adCloseClick and trackExposure all read it, so
         * each of them sees null until the first bind.
         */
        private set

    open fun bind(unifiedADData: NativeUnifiedADData, moodId: String = "") {
        // This must come before resetAdViews, which reads adData's pattern type; otherwise the
        // previous ad's layout choice would be applied.
        adData = unifiedADData
        findCachedView<TextView>(R.id.debugPosition).visibility =
            if (DebugSettings.instance.isEnabled()) View.VISIBLE else View.GONE
        // The position is captured at bind time, so the debug label can go stale if the item moves
        // without being rebound.
        findCachedView<TextView>(R.id.debugPosition).text = "位置：${layoutPosition} "
        resetAdViews()
        // 绑定广告 UI
        bindAdLayout(unifiedADData)
        // 广告可点击区域
        val clickViews = ArrayList<View>()
        // These two views are clickable for every pattern; the image views for each pattern are
        // added below.
        clickViews.add(findCachedView(R.id.tencentNativeContainer))
        clickViews.add(findCachedView(R.id.layOperate))

        // 广告样式：1、4 为单图，3 为三图
        val adPatternType = unifiedADData.adPatternType
        // For any other type no images are bound and clickViews keeps only the two base views;
        // bindAdLayout has already hidden itemView in that case.
        val isSinglePic = adPatternType == 1 || adPatternType == 4
        val isMultiPic = adPatternType == 3
        when {
            isMultiPic -> {
                unifiedADData.bindImageViews(
                    listOf(
                        findCachedView(R.id.ivAd1),
                        findCachedView(R.id.ivAd2),
                        findCachedView(R.id.ivAd3)
                    ),
                    0
                )
                clickViews.add(findCachedView(R.id.ivAd1))
                clickViews.add(findCachedView(R.id.ivAd2))
                clickViews.add(findCachedView(R.id.ivAd3))
                clickViews.add(findCachedView(R.id.adMultiplePicView))
            }
            isSinglePic -> {
                unifiedADData.bindImageViews(
                    listOf(
                        findCachedView(R.id.ivSingleAd)
                    ),
                    0
                )
                clickViews.add(findCachedView(R.id.ivSingleAd))
                clickViews.add(findCachedView(R.id.adSinglePicView))
            }
        }
        // 注册可点击区域
        unifiedADData.bindAdToView(
            itemView.context,
            findCachedView(R.id.tencentNativeContainer),
            null,
            clickViews
        )
        // The listener is replaced on each bind. The click event reads layoutPosition when the
        // click happens, so it records the item's current position.
        unifiedADData.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADClicked() {
                // 点击
                Tracker.from(itemView.context)
                    .clickEvent("feed_ad_click")
                    .applyContent {
                        setContentText(unifiedADData.desc ?: "")
                        setTitle(unifiedADData.title ?: "")
                    }
                    .applyContentAddInfo {
                        setChannel("Tencent")
                        setPosition(layoutPosition.toString())
                    }
                    .track()
            }

            // Errors, exposure and status changes are ignored here; exposure is reported through
            // trackExposure.
            override fun onADError(error: AdError?) {}

            override fun onADExposed() {}

            override fun onADStatusChanged() {}
        })

        bindCloseActions(unifiedADData)
    }

    private fun bindCloseActions(data: NativeUnifiedADData) {
        // Hides both ad layouts and the close button and shows the close-reason menu; tvUndo
        // reverses this through resetAdViews.
        val showCloseLayout = {
            findCachedView<View>(R.id.closeAdLayout).visibility = View.VISIBLE
            findCachedView<ConstraintLayout>(R.id.adMultiplePicView).visibility = View.GONE
            findCachedView<ImageView>(R.id.close).visibility = View.GONE
            findCachedView<ConstraintLayout>(R.id.adSinglePicView).visibility = View.GONE
        }
        findCachedView<ImageView>(R.id.close).setOnClickListener {
            showCloseLayout()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findCachedView<TextView>(R.id.tvUndo).setOnClickListener {
            resetAdViews()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Shared by the four reason buttons, each passing its own displayed text as the selection.
        // The event reads desc and title before destroy() is called, and adCloseClick runs last.
        val closeAdClick = { select: String ->
            Tracker.from(itemView.context).clickEvent("feed_ad_close_click")
                .applyContent {
                    setContentText(data.desc ?: "")
                    setTitle(data.title ?: "")
                    setSelection(select)
                }
                .applyContentAddInfo {
                    setChannel("Tencent")
                    setPosition(layoutPosition.toString())
                }
                .track()
            data.destroy()
            adCloseClick()
        }
        findCachedView<TextView>(R.id.tvWatched).setOnClickListener {
            closeAdClick(findCachedView<TextView>(R.id.tvWatched).text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findCachedView<TextView>(R.id.tvNoInterested).setOnClickListener {
            closeAdClick(findCachedView<TextView>(R.id.tvNoInterested).text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findCachedView<TextView>(R.id.tvVulgar).setOnClickListener {
            closeAdClick(findCachedView<TextView>(R.id.tvVulgar).text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findCachedView<TextView>(R.id.tvNaive).setOnClickListener {
            closeAdClick(findCachedView<TextView>(R.id.tvNaive).text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Giving the layout a listener makes it clickable, so taps on its empty area are consumed
        // there instead of reaching views beneath it; the handler only reports the click.
        findCachedView<View>(R.id.closeAdLayout).setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /// 视图缓存
    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        // The cache lives for the holder's lifetime, which works because containerView never
        // changes for a given holder.
        val cached = viewCache[id]
        if (cached != null) {
            return cached as T
        }
        val view = containerView.findViewById<View>(id)
        viewCache[id] = view
        return view as T
    }

    private fun bindAdLayout(data: NativeUnifiedADData) {
        itemView.visibility = View.VISIBLE
        // itemView is made visible first, so a holder hidden for an unsupported type reappears
        // when it is bound to a supported ad.
        when (data.adPatternType) {
            3 -> bindMultiPicAd(data)
            1, 4 -> bindSinglePicAd(
                data
            )
            else -> {
                itemView.visibility = View.GONE
            }
        }
    }

    private fun bindMultiPicAd(data: NativeUnifiedADData) {
        findCachedView<TextView>(R.id.tvDescription).text = data.desc ?: ""
        findCachedView<TextView>(R.id.tvTitle).text = data.title ?: ""
        findCachedView<AvatarView>(R.id.multiAvatar).bind(data.iconUrl, 1)
        // Random.nextInt(60) yields 0 to 59, for example "37 分钟前". A new value is drawn on each
        // bind, so rebinding the same ad changes the shown time.
        findCachedView<TextView>(R.id.tvMultiTime).text =
            "${Random.nextInt(60)} 分钟前"
    }

    private fun bindSinglePicAd(data: NativeUnifiedADData) {
        findCachedView<TextView>(R.id.tvSingleAdContent).text = data.desc ?: ""
        findCachedView<TextView>(R.id.tvSingleAdTitle).text = data.title ?: ""
        findCachedView<AvatarView>(R.id.singleAvatar).bind(data.iconUrl, 1)
        // Random.nextInt(24) yields 0 to 23 hours, drawn again on each bind.
        findCachedView<TextView>(R.id.tvSingleTime).text =
            "${Random.nextInt(24)} 小时前"
    }

    override fun onResume() {
        super.onResume()
        // Does nothing before the first bind, since adData is null then.
        adData?.resume()
    }

    override fun onRecycle() {
        super.onRecycle()
        // Restores the ad layout so a close menu opened during the previous use does not carry
        // over; it uses the adData from the last bind.
        resetAdViews()
    }

    private fun resetAdViews() {
        findCachedView<View>(R.id.closeAdLayout).visibility = View.GONE
        // When adData is null (before any bind) or has an unsupported type, the else branch hides
        // the whole item.
        when (adData?.adPatternType) {
            4, 1 -> {
                findCachedView<ConstraintLayout>(R.id.adMultiplePicView).visibility = View.GONE
                findCachedView<ConstraintLayout>(R.id.adSinglePicView).visibility = View.VISIBLE
                findCachedView<ImageView>(R.id.close).visibility = View.VISIBLE
            }
            3 -> {
                findCachedView<ConstraintLayout>(R.id.adMultiplePicView).visibility = View.VISIBLE
                findCachedView<ConstraintLayout>(R.id.adSinglePicView).visibility = View.GONE
                findCachedView<ImageView>(R.id.close).visibility = View.VISIBLE
            }
            else -> {
                itemView.visibility = View.GONE
            }
        }
    }

    /**
     * 广告被关闭
     */
    protected var adCloseClick: () -> Unit = {
        adData?.also {
            // The default handler removes the current adData through the store. The var is
            // protected and assignable so subclasses can swap in another handler. It runs after
            // destroy() has been called on the same object.
            IndexStore.instance.dispatch(TencentUnifiedAdRemoveAction(it))
        }
    }

    override fun trackExposure() {
        Tracker.from(itemView.context)
            .viewEvent("feed_ad_view")
            .applyContent {
                // If adData is null, the view event is still sent, just without a content text or
                // title.
                adData?.also { data ->
                    setContentText(data.desc ?: "")
                    setTitle(data.title ?: "")
                }
            }
            .applyContentAddInfo {
                setChannel("Tencent")
                setPosition(layoutPosition.toString())
            }
            .track()
    }

    /**
     * Every ad holder reports itself as trackable, so trackExposure is allowed to run for each
     * one.
     */
    override fun isTrackable() = true

}

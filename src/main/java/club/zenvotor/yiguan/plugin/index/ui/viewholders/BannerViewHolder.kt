/*
 * Shows a dismissible banner in the feed recommendation page and logs its views and clicks. bind
 * loads the picture with rounded corners, shows or hides a tint overlay from app config, records a
 * view event, and wires the picture and close button. A picture tap logs a click and opens the
 * banner's link. A close tap logs a close click, dispatches an IndexSideEffect to IndexStore and
 * asks the API to dismiss the banner. Both click handlers end by passing the clicked view to the
 * Sensors auto-track helper.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.widget.ImageView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.Banner
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.IndexSideEffect
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.widgets.RatioImageView
import club.zenvotor.yiguan.utils.DeepLinker
import club.zenvotor.yiguan.utils.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralrero.onecan.proto.ActionType
import com.ralrero.onecan.proto.ContentType
import com.ralrero.onecan.proto.PageName
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class BannerViewHolder(override val containerView: View) : BaseViewHolder(containerView), LayoutContainer {

    /**
     * Each call reattaches both listeners capturing the given banner, so a recycled holder's taps
     * act on the banner bound last.
     */
    fun bind(banner: Banner) {
        Glide.with(itemView.context).load(banner.picture)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtils.dp2px(4))))
                .into(containerView.findViewById<RatioImageView>(R.id.ivPic))
        val ivTint = containerView.findViewById<View>(R.id.ivTintView)
        // GONE rather than INVISIBLE, so the tint takes no layout space when disabled.
        ivTint.visibility = if (AppConfig.isTintEnabled()) View.VISIBLE else View.GONE

        // The view event is sent from bind, so it fires on every bind, including a rebind of the
        // same banner.
        Tracker.from(itemView.context)
                .applyEvent {
                    action = ActionType.VIEW
                    event = "banner_view"
                    pageName = PageName.FEED_RECOMMENDATION
                }
                .applyContent {
                    contentId = banner.id
                    contentType = ContentType.BANNER
                }
                .track()
        containerView.findViewById<RatioImageView>(R.id.ivPic).setOnClickListener { onBannerClick(banner, it) }
        containerView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(banner, it) }
    }

    /**
     * Shared by both click handlers; only the event name differs, and the content is the banner id
     * with the BANNER type.
     */
    private fun trackBannerEvent(banner: Banner, event: String) {
        Tracker.from(itemView.context)
                .clickEvent(event)
                .applyContent {
                    contentId = banner.id
                    contentType = ContentType.BANNER
                }
                .track()
    }

    private fun onBannerClick(banner: Banner, view: View) {
        trackBannerEvent(banner, "banner_click")
        containerView.findViewById<RatioImageView>(R.id.ivPic).let { DeepLinker.openDeepLinkFromView(it, banner.link) }
        // Sensors auto-track runs last, after the app's own click event and the deep link.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCloseClick(banner: Banner, view: View) {
        trackBannerEvent(banner, "banner_close_click")
        // The store receives the side effect before the dismiss request starts, so this dispatch
        // does not wait on or depend on the request's outcome.
        IndexStore.instance.dispatch(IndexSideEffect())
        // Subscribing is what starts the dismiss request. The anonymous observer adds no handling
        // of its own beyond DefaultObserver.
        RxUtils.applySchedulers(Injection.provideAPIService().dismissBanner(banner.id))
                .compose(ResponseTransformer())
                .subscribe(object : DefaultObserver<ApiResponse<*>>() {})
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

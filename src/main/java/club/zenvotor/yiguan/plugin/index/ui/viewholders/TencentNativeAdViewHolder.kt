package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.view.ViewGroup
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import com.qq.e.ads.nativ.NativeExpressADView
import kotlinx.android.extensions.LayoutContainer

/**
 * A Tencent native express ad in the feed: the network's own ad view fills the row
 * (item_tencent_express_ad); its clicks and render failures reach the feed through the load's
 * listener (library.ad.tencent.AdListener).
 */
class TencentNativeAdViewHolder(override val containerView: View) : BaseViewHolder(containerView), LayoutContainer {

    fun bind(adView: NativeExpressADView) {
        val container = containerView as ViewGroup
        if (adView.parent === container) return
        // An ad view has one parent: a recycled row may still hold it.
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }
}

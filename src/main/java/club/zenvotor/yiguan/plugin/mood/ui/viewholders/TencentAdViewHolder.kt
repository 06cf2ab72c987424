/*
 * Tencent native ad row in the mood feed. It hides both mood labels and, when the ad is closed,
 * dispatches a MoodNativeAdAction for this mood to MoodStore.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewholders

import android.view.View
import club.zenvotor.yiguan.plugin.index.ui.viewholders.AdViewHolder
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.MoodNativeAdAction
import com.qq.e.ads.nativ.NativeUnifiedADData
import kotlinx.android.synthetic.main.item_tencent_custom_ad.*

class TencentAdViewHolder(
    override val containerView: View
) : AdViewHolder(containerView) {

    override fun bind(unifiedADData: NativeUnifiedADData, moodId: String) {
        // Set before the base bind, so the close handler is in place when that bind runs.
        adCloseClick = {
            MoodStore.instance.dispatch(MoodNativeAdAction(moodId, unifiedADData))
        }
        tvMultiMood.visibility = View.GONE
        tvSingleMood.visibility = View.GONE
        super.bind(unifiedADData, moodId)
    }
}

/*
 * Binds an ad row in the mood feed on top of the index ad holder: removal is routed to MoodStore
 * for this mood, and both mood labels are hidden before the base bind runs.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewholders

import android.view.View
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.plugin.index.ui.viewholders.XingyunAdViewHolder
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.MoodXingyunAdAction
import kotlinx.android.synthetic.main.item_xingyun_custom_ad.*

class MoodAdViewHolder(override val containerView: View) : XingyunAdViewHolder(containerView) {

    override fun bind(adData: XingyunAdResponse, moodId: String) {
        // Set before super.bind, so the callback is in place when the base class binds.
        this.removeAdAction = {
            MoodStore.dispatch(MoodXingyunAdAction(moodId, adData))
        }
        tvMultiMood.visibility = View.GONE
        tvSingleMood.visibility = View.GONE
        super.bind(adData, moodId)
    }
}

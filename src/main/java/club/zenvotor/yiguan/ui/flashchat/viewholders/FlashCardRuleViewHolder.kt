/*
 * Shows a rule card's nickname and text, and lets the user expand the text to its full length,
 * hiding the expand control and reporting the click to Sensors analytics.
 */
package club.zenvotor.yiguan.ui.flashchat.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.data.net.model.FlashCard
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_flash_card_rule.*

class FlashCardRuleViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    fun bind(item: FlashCard) {
        expand.setOnClickListener { onExpandClick(it) }
        name.text = item.nickname
        content.text = item.text
    }

    private fun onExpandClick(view: View) {
        // Int.MAX_VALUE lifts the line limit so the whole text shows.
        content.maxLines = Int.MAX_VALUE
        expand.visibility = View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Sets up the two buttons of the flash-card list header. The filter button runs the callback
 * handed in by the adapter, and the question button navigates to the diary detail screen. Each
 * click is also reported to Sensors analytics.
 */
package club.zenvotor.yiguan.ui.flashchat.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.plugin.diarydetail.ui.DiaryDetailRouter
import club.zenvotor.yiguan.utils.findNavController
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_flash_card_top.*

class FlashCardTopViewHolder(
    override val containerView: View,
    private val filterCallback: (() -> Unit)?
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    // Called on every bind, so each bind replaces the listeners rather than adding more.
    fun bindClickListeners() {
        filter.setOnClickListener { onFilterClick(it) }
        infoQuestion.setOnClickListener { onInfoQuestionClick(it) }
    }

    private fun onFilterClick(view: View) {
        // The callback may be null, and the click is still tracked even then.
        filterCallback?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onInfoQuestionClick(view: View) {
        // The NavController is looked up from the row's own view at click time.
        DiaryDetailRouter.navigateToDiaryDetail(itemView.findNavController())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Shows one owned fans badge in a fixed-width cell: the host name, the badge in its theme colour,
 * an affinity text and a progress bar. Selection comes from the shared
 * SelectionHolder.selectedPosition compared with this holder's layoutPosition, so the adapter must
 * rebind the affected rows when the selection changes. A null item hides the row.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.OwnedFansBadgeItem
import club.zenvotor.yiguan.im.ui.adapters.SelectionHolder
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.LiveFansBadgeView
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder

import kotlinx.android.extensions.LayoutContainer

class FansBadgeViewHolder(
    override val containerView: View,
    width: Int
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * The width is forced at construction and relies on the inflated view already having layout
     * params.
     */
    init {
        itemView.apply {
            layoutParams.width = width
        }
    }

    fun bindFansBadge(item: OwnedFansBadgeItem?) {
        if (item == null) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        containerView.findViewById<TextView>(R.id.tvHostName).text = item.hostName
        containerView.findViewById<LiveFansBadgeView>(R.id.fansBadge).apply {
            setBadge(item.name, item.level)
            setThemeColor(item.color)
        }

        // Builds text such as "30/100", with the 100 greyed by a foreground colour span.
        containerView.findViewById<TextView>(R.id.tvProgress).text = SpannableBuilder().apply {
            append("${item.affinity}/")
            appendSpan(
                item.nextLevelAffinity.toString(),
                ForegroundColorSpan(DisplayUtils.getColor(R.color.c808080))
            )
        }

        // Both branches set visibility and background, so a recycled holder drops a stale
        // highlight.
        if (layoutPosition == SelectionHolder.selectedPosition) {
            containerView.findViewById<FrameLayout>(R.id.laySelected).visibility = View.VISIBLE
            containerView.findViewById<ConstraintLayout>(R.id.layRoot).setBackgroundResource(R.drawable.shape_gift_select_bg)
        } else {
            containerView.findViewById<FrameLayout>(R.id.laySelected).visibility = View.GONE
            containerView.findViewById<ConstraintLayout>(R.id.layRoot).background = null
        }
        containerView.findViewById<ProgressBar>(R.id.progress).apply {
            // Float division comes before scaling to avoid integer truncation; for example,
            // affinity 30 of 120 gives 0.25 * 100 = 25.
            val progress =
                ((item.affinity.toFloat() / item.nextLevelAffinity) * 100).toInt()
            setProgress(progress)
        }
    }
}

/*
 * A diary feed row that extends DiaryBaseViewHolder with tab-dependent exposure tracking and a
 * debug position label. isTrackable allows exposure only on the Hottest, Latest and Official tabs.
 * trackExposure reports a "feed_post_view" event with the current item's id.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.utils.DebugSettings
import com.ralrero.onecan.proto.ContentType
import kotlinx.android.extensions.LayoutContainer

class DiaryItemViewHolder(
        override val containerView: View,
        getFragmentManager: () -> FragmentManager?,
        category: DiaryRefer.Category,
        private val tab: DiaryRefer.Tab
) : DiaryBaseViewHolder(containerView, getFragmentManager, category, tab), LayoutContainer {
    override fun isTrackable(): Boolean =
        when (tab) {
            // Any other tab value falls through to false.
            DiaryRefer.Tab.Hottest,
            DiaryRefer.Tab.Latest,
            DiaryRefer.Tab.Official -> true
            else -> false
        }

    override fun bind(item: Diary) {
        super.bind(item)
        // The label is always filled with layoutPosition at bind time, and DebugSettings only
        // decides whether it is visible.
        containerView.findViewById<TextView>(R.id.debugPosition).visibility =
                if (DebugSettings.isEnabled()) View.VISIBLE else View.GONE
        containerView.findViewById<TextView>(R.id.debugPosition).text = "位置：$layoutPosition"
    }

    override fun trackExposure() {
        // Unlike AudioLiveViewHolder, this override does not call super.trackExposure. The id is
        // null when getItem returns no item.
        Tracker.from(itemView.context)
                .viewEvent("feed_post_view")
                .applyContent {
                    contentId = getItem()?.id
                    contentType = ContentType.DIARY
                }
                .track()
    }
}

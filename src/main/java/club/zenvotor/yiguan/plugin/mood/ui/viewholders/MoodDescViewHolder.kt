/*
 * Shows a mood's description text. When it is tapped, the holder records a click event and opens
 * the mood's scheme as a deep link. The companion holds the click handling, so bindMood only wires
 * the listener.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.utils.DeepLinker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_diary_mood_question.*

class MoodDescViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bindMood(item: Mood) {
        desc.text = item.desc
        // Each bind replaces the listener, so a recycled holder acts on the mood it was last bound
        // to. SensorsDataAutoTrackHelper runs after the handler whether or not the handler did
        // anything.
        desc.setOnClickListener { View ->
            MoodDescViewHolder.onDescClick(item, this, View)
            SensorsDataAutoTrackHelper.trackViewOnClick(View)
        }
    }

    companion object {
        private fun onDescClick(mood: Mood, viewHolder: MoodDescViewHolder, View: View) {
            // With a null scheme nothing is tracked or opened.
            mood.scheme?.let { linkString ->
                Tracker
                    .from(viewHolder.itemView.context)
                    .event("feed_mood_broad_area_click")
                    .applyContent {
                        setContentText(mood.desc)
                        setUrl(linkString)
                    }.track()

                DeepLinker.openDeepLinkFromView(viewHolder.itemView, linkString)
            }
        }
    }
}

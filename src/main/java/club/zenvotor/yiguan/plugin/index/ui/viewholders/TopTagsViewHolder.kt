/*
 * Shows up to five hashtag labels in one list item and handles taps on them. bind passes the list
 * to bindTags, which hides the whole item for an empty list. Otherwise it fills the labels in
 * order, hides the unused ones, and shows "more" only when there are over five tags. "More"
 * navigates to the full tag list. A tag tap first logs a hashtag event through Tracker, then opens
 * that tag's diary screen, and finally reports to Sensors Data.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.utils.findNavController

import com.ralrero.onecan.proto.ContentType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.extensions.LayoutContainer

class TopTagsViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: List<Tag>) {
        bindTags(item)
    }

    private fun bindTags(list: List<Tag>) {
        // An empty list hides only the item; the labels keep whatever they showed at their last
        // bind.
        if (list.isEmpty()) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
            val more = containerView.findViewById<TextView>(R.id.more)
            val tag1 = containerView.findViewById<TextView>(R.id.tag1)
            val tag2 = containerView.findViewById<TextView>(R.id.tag2)
            val tag3 = containerView.findViewById<TextView>(R.id.tag3)
            val tag4 = containerView.findViewById<TextView>(R.id.tag4)
            val tag5 = containerView.findViewById<TextView>(R.id.tag5)
            // "More" appears only when some tags cannot fit. Exactly five tags fill every label
            // with no "more"; six show five labels plus "more".
            if (list.size > 5) {
                more.visibility = View.VISIBLE
                // The holder is passed along so the handler can find the navigation controller
                // from this item's view.
                more.setOnClickListener { onMoreClick(this, it) }
            } else more.visibility = View.GONE
            // Every branch sets all five labels' visibility, so a recycled holder never shows a
            // stale label from a longer earlier list.
            when {
                list.size == 1 -> {
                    tag1.visibility = View.VISIBLE
                    bindTag(list[0], tag1)
                    tag2.visibility = View.GONE
                    tag3.visibility = View.GONE
                    tag4.visibility = View.GONE
                    tag5.visibility = View.GONE
                }
                list.size == 2 -> {
                    tag1.visibility = View.VISIBLE
                    bindTag(list[0], tag1)
                    tag2.visibility = View.VISIBLE
                    bindTag(list[1], tag2)
                    tag3.visibility = View.GONE
                    tag4.visibility = View.GONE
                    tag5.visibility = View.GONE
                }
                list.size == 3 -> {
                    tag1.visibility = View.VISIBLE
                    bindTag(list[0], tag1)
                    tag2.visibility = View.VISIBLE
                    bindTag(list[1], tag2)
                    tag3.visibility = View.VISIBLE
                    bindTag(list[2], tag3)
                    tag4.visibility = View.GONE
                    tag5.visibility = View.GONE
                }
                list.size == 4 -> {
                    tag1.visibility = View.VISIBLE
                    bindTag(list[0], tag1)
                    tag2.visibility = View.VISIBLE
                    bindTag(list[1], tag2)
                    tag3.visibility = View.VISIBLE
                    bindTag(list[2], tag3)
                    tag4.visibility = View.VISIBLE
                    bindTag(list[3], tag4)
                    tag5.visibility = View.GONE
                }
                // Lists longer than five bind only list[0] to list[4]; the rest are reachable only
                // through "more".
                list.size >= 5 -> {
                    tag1.visibility = View.VISIBLE
                    bindTag(list[0], tag1)
                    tag2.visibility = View.VISIBLE
                    bindTag(list[1], tag2)
                    tag3.visibility = View.VISIBLE
                    bindTag(list[2], tag3)
                    tag4.visibility = View.VISIBLE
                    bindTag(list[3], tag4)
                    tag5.visibility = View.VISIBLE
                    bindTag(list[4], tag5)
                }
            }
        }
    }

    /**
     * Replacing the listener on each bind ties the label to the tag now shown rather than to one
     * from an earlier bind.
     */
    private fun bindTag(item: Tag, tag: TextView) {
        tag.text = item.name
        tag.setOnClickListener { onTagClick(this, item, it) }
    }

    companion object {
        /**
         * If findNavController returns null, the safe call skips navigation but the click is still
         * reported.
         */
        private fun onMoreClick(viewHolder: TopTagsViewHolder, view: View) {
            viewHolder.itemView.findNavController()
                ?.navigate(AppDirections.toIndexTagList())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * The custom event is sent before navigating, so it is recorded even when no navigation
         * controller is found. tag.mood?.id passes null for a tag without a mood, and "HotTag" is
         * a fixed source label.
         */
        private fun onTagClick(viewHolder: TopTagsViewHolder, tag: Tag, view: View) {
            Tracker.from(viewHolder.itemView.context)
                .event("feed_recommendation_hot_hashtag_click")
                .applyContent {
                    setContentType(ContentType.HASHTAG)
                    setContentId(tag.id)
                    setContentText(tag.name)
                }.track()
            viewHolder.itemView.findNavController()
                ?.navigate(AppDirections.toTagDiary(tag.id, tag.mood?.id, "HotTag"))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}

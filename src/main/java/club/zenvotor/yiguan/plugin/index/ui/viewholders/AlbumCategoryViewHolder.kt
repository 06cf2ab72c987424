/*
 * Shows a row of up to six album-category labels in one list item and handles taps on them. bind
 * passes the list to bindTags, which hides the whole item for an empty list. Otherwise it fills
 * the first labels in order, hides the unused ones, and shows a "more" view only when there are
 * over five categories. Tapping a label goes through the companion to navigate to that category's
 * album diary list. Tapping "more" instead dispatches a refresh action to the shared IndexStore,
 * and both handlers then report the click to Sensors Data.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.AlbumCategory
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.IndexRefreshAction
import club.zenvotor.yiguan.utils.findNavController

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.extensions.LayoutContainer

class AlbumCategoryViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: List<AlbumCategory>) {
        bindTags(item)
    }

    private fun bindTags(list: List<AlbumCategory>) {
        // When the list is empty only the item itself is hidden; the label views are not touched,
        // so they keep the text and listeners from any earlier bind.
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
            val tag6 = containerView.findViewById<TextView>(R.id.tag6)
            // The threshold is above five even though six labels exist. With 6 categories all six
            // labels and "more" are shown; with 5, five labels show and "more" is hidden.
            if (list.size > 5) {
                more.visibility = View.VISIBLE
                // The listener passes only the clicked view, because onMoreClick acts on the store
                // rather than on this holder.
                more.setOnClickListener { onMoreClick(it) }
            } else more.visibility = View.GONE
            // Each branch sets the visibility of all six labels explicitly because RecyclerView
            // reuses holders. A branch that skipped one would leave a label from a previous,
            // longer list on screen.
            when {
                list.size == 1 -> {
                    tag1.visibility = View.VISIBLE
                    bindTag(list[0], tag1)
                    tag2.visibility = View.GONE
                    tag3.visibility = View.GONE
                    tag4.visibility = View.GONE
                    tag5.visibility = View.GONE
                    tag6.visibility = View.GONE
                }
                list.size == 2 -> {
                    tag1.visibility = View.VISIBLE
                    bindTag(list[0], tag1)
                    tag2.visibility = View.VISIBLE
                    bindTag(list[1], tag2)
                    tag3.visibility = View.GONE
                    tag4.visibility = View.GONE
                    tag5.visibility = View.GONE
                    tag6.visibility = View.GONE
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
                    tag6.visibility = View.GONE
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
                    tag6.visibility = View.GONE
                }
                list.size == 5 -> {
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
                    tag6.visibility = View.GONE
                }
                // For lists longer than six, only the first six entries are bound. With 9
                // categories, list[0] to list[5] fill tag1 to tag6 and the last three are not
                // displayed.
                list.size >= 6 -> {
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
                    tag6.visibility = View.VISIBLE
                    bindTag(list[5], tag6)
                }
            }
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so a reused label always opens the
     * category it currently shows.
     */
    private fun bindTag(item: AlbumCategory, tag: TextView) {
        tag.text = item.name
        tag.setOnClickListener { onTagClick(this, item, it) }
    }

    companion object {
        /**
         * Dispatches a new IndexRefreshAction to the singleton store on each tap, then records the
         * click.
         */
        private fun onMoreClick(view: View) {
            IndexStore.instance.dispatch(IndexRefreshAction())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * findNavController is called with a safe call. If it yields null, navigation is skipped,
         * but the click is still tracked. The destination gets the category id, the fixed source
         * string "type_album_category" and the name.
         */
        private fun onTagClick(viewHolder: AlbumCategoryViewHolder, tag: AlbumCategory, view: View) {
            viewHolder.itemView.findNavController()
                ?.navigate(AppDirections.toAlbumDiaryList(tag.id, "type_album_category", tag.name))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}

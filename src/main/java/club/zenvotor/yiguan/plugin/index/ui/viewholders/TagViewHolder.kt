/*
 * A tag list row that shows the tag's name and hands taps to the click callback supplied by its
 * creator.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Tag
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class TagViewHolder(override val containerView: View, private val itemClickListener: (Tag) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: Tag) {
        // The listener is replaced on each bind, so a recycled row reports the tag it currently
        // shows.
        itemView.setOnClickListener { onItemClick(item, it) }
        containerView.findViewById<TextView>(R.id.name).text = item.name
    }

    private fun onItemClick(item: Tag, view: View) {
        // The caller's callback runs before the Sensors click hook.
        itemClickListener.invoke(item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

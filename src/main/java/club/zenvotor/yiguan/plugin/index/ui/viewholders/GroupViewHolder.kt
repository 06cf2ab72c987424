/*
 * Binds a group header by setting the item's group TextView to the given string, looking the view
 * up again on every bind.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R

import kotlinx.android.extensions.LayoutContainer

class GroupViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bindGroup(item: String) {
        containerView.findViewById<TextView>(R.id.group).text = item
    }
}

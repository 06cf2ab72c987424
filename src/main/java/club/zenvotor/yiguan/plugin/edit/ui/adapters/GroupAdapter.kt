/*
 * Shows a list of groups with one marked as selected, on top of ItemListAdapter, which supplies
 * the items and handles every view type other than the group row. Group rows get the click
 * listener and are bound with the current selected index, which callers change through
 * setSelectedIndex.
 */
package club.zenvotor.yiguan.plugin.edit.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.plugin.edit.ui.viewholders.GroupViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class GroupAdapter(private val clickListener: (Group)->Unit)
    : ItemListAdapter() {
    private var selectedIndex = 0

    /**
     * Redraws all rows, because every group row is bound with this index and may need to change
     * how it looks.
     */
    fun setSelectedIndex(index: Int){
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.Group.value -> GroupViewHolder(RxUtils.inflate(parent, R.layout.item_group), clickListener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // May be null, and a group row is then left unbound, as is one whose item has no group.
        val item = getItem(position);
        when (holder) {
            is GroupViewHolder ->  item?.group?.let {
                holder.bind(
                    it,selectedIndex)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}

/*
 * Extends the shared list adapter with a system-message row: rows of that view type get a
 * SystemMsgViewHolder bound with the item's message and the previous row's message, while every
 * other view type falls through to the base adapter.
 */
package club.zenvotor.yiguan.plugin.session.ui.system

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class SystemMsgAdapter : ItemListAdapter() {

    var fragmentManager: FragmentManager? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.SystemMsg.value) {
            // The lambda reads fragmentManager each time the holder calls it, so a manager set or
            // cleared after creation is seen.
            return SystemMsgViewHolder(parent.inflate(R.layout.item_system_message)) {
                fragmentManager
            }
        }
        return super.onCreateViewHolder(parent, viewType)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val preItem = if (position > 0) getItem(position - 1) else null
        if (holder is SystemMsgViewHolder) {
            item?.systemMsg?.let {
                holder.bindItem(it, preItem?.systemMsg)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

}

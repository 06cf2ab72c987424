/*
 * Shows real-user items in a list. It creates a RealUserHolder for the RealUser view type and
 * binds it with the item's realUser. All other view types are built and bound by ItemListAdapter.
 */
package club.zenvotor.yiguan.plugin.self.ui.selfadapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.self.ui.holders.RealUserHolder
import club.zenvotor.yiguan.ui.adapters.EmptyViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class RealUserAdapter : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.RealUser.value -> RealUserHolder(parent.inflate(R.layout.item_real_follow))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is RealUserHolder -> {
                // If the item or its realUser is null, the bind is skipped and the row keeps its
                // earlier content.
                item?.realUser?.let {
                    holder.bind(it)
                }
            }
            is EmptyViewHolder -> {
                // Only the base class can create this holder, since this adapter creates nothing
                // but RealUserHolder.
                holder.updateEmptyState(1)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }
}

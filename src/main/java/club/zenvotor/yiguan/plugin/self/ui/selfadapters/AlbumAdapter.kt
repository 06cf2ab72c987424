/*
 * Shows album items in a list. It creates an AlbumHolder for the Album view type and binds it with
 * the item's album. All other view types are built and bound by ItemListAdapter.
 */
package club.zenvotor.yiguan.plugin.self.ui.selfadapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.self.ui.holders.AlbumHolder
import club.zenvotor.yiguan.ui.adapters.EmptyViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class AlbumAdapter : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.Album.value -> AlbumHolder(parent.inflate(R.layout.item_album_follow))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is AlbumHolder -> {
                // If the item or its album is null, the bind is skipped and the recycled row is
                // left as it was.
                item?.album?.let {
                    holder.bind(it)
                }
            }
            is EmptyViewHolder -> {
                // Only the base class can create this holder, since this adapter builds nothing
                // but AlbumHolder.
                holder.updateEmptyState(1)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }
}

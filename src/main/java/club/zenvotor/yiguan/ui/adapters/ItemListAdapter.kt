/*
 * Paged RecyclerView adapter that turns each item's type into a view type, builds an
 * empty-placeholder or fallback holder from it, and forwards attach, detach and recycle events to
 * holders that extend BaseViewHolder.
 */
package club.zenvotor.yiguan.ui.adapters

import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder

open class ItemListAdapter: PagedListAdapter<ItemWrapper, RecyclerView.ViewHolder>(ItemDiffCallbacks.itemCallback) {
    override fun getItemViewType(position: Int): Int {
        // A null item, or an item with a null type, falls back to the Unknown value, which
        // onCreateViewHolder turns into an UnknownViewHolder.
        return getItem(position)?.type?.value ?: ItemType.Unknown.value
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.EmptyPlaceHolder.value ->  {
                EmptyViewHolder(parent.inflate(R.layout.item_wrapper_empty))
            }
            else ->  {
                UnknownViewHolder(parent.inflate(R.layout.item_wrapper_unknown))
            }
        }
    }
    /**
     * Binding does nothing here. Holders keep their inflated layout unless a subclass overrides
     * this.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only BaseViewHolder instances receive the callback. EmptyViewHolder and
        // UnknownViewHolder are plain ViewHolders and are skipped.
        if (holder is BaseViewHolder) {
            holder.onViewAttached()
        }
    }
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseViewHolder) {
            holder.onViewDetached()
        }
    }
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BaseViewHolder) {
            holder.onRecycle()
        }
    }
}

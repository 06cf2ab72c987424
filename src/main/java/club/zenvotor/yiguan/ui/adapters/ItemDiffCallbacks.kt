/*
 * Supplies the DiffUtil item callback the paged list adapter uses to tell kept, moved and changed
 * rows apart when a new list arrives.
 */
package club.zenvotor.yiguan.ui.adapters

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallbacks {
    // ItemList revision
    var revision = 1

    val itemCallback = object: DiffUtil.ItemCallback<ItemWrapper>() {
        override fun areItemsTheSame(oldItem: ItemWrapper, newItem: ItemWrapper): Boolean {
            return isSameItem(oldItem, newItem)
        }
        override fun areContentsTheSame(oldItem: ItemWrapper, newItem: ItemWrapper): Boolean {
            return isSameContent(oldItem, newItem)
        }
        private fun isSameItem(oldItem: ItemWrapper, newItem: ItemWrapper): Boolean {
            // Identity needs the same type and id. Content equality compares the get() results
            // with ==, so it rests on their equals.
            return newItem.type == oldItem.type && newItem.id == oldItem.id
        }
        private fun isSameContent(oldItem: ItemWrapper, newItem: ItemWrapper): Boolean {
            return newItem.type == oldItem.type && newItem.get() == oldItem.get()
        }
    }

}

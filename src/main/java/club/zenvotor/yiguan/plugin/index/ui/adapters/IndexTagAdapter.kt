/*
 * Lists tags on top of ItemListAdapter. The IndexTag view type gets a TagViewHolder wired to the
 * click callback from the constructor. Every other type is created and bound by the base adapter.
 */
package club.zenvotor.yiguan.plugin.index.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.index.ui.viewholders.TagViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class IndexTagAdapter(private val itemClickListener: (Tag) -> Unit) : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.IndexTag.value -> {
                // Every tag holder shares the same itemClickListener instance.
                TagViewHolder(parent.inflate(R.layout.item_tag), itemClickListener)
            }

            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TagViewHolder -> {
                // A row whose item or tag is null is left unbound and keeps whatever it showed
                // before.
                item?.tag?.let { holder.bind(it) }
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }
}

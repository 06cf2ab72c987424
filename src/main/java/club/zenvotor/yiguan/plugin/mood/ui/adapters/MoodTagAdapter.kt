/*
 * Lists tags for the mood feed. It creates a TagViewHolder for MoodTag rows and binds it with the
 * row's tag, and all other types go to the base ItemListAdapter.
 */
package club.zenvotor.yiguan.plugin.mood.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.index.ui.viewholders.TagViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

/**
 * Every TagViewHolder created gets this listener, so all tag rows report clicks to the same
 * callback.
 */
class MoodTagAdapter(
    private val itemClickListener: (Tag) -> Unit
) : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.MoodTag.value) {
            TagViewHolder(parent.inflate(R.layout.item_tag), itemClickListener)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is TagViewHolder) {
            // Rows whose item or tag is null are skipped rather than bound.
            item?.tag?.let {
                holder.bind(it)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}

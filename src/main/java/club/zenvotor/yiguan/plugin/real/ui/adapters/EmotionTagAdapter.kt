/*
 * Shows emotion tag groups as list rows, and a tap leaves at most one tag selected across all
 * groups. setData wraps incoming groups and marks the tags whose id equals the given tag's id.
 * TagGroupViewHolder builds each row and calls onTagClick when a tag is pressed. getSelectedTag
 * reads the chosen tag back after editing.
 */
package club.zenvotor.yiguan.plugin.real.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.EmotionTag
import club.zenvotor.yiguan.data.net.model.EmotionTagGroup
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.real.ui.viewholders.TagGroupViewHolder
import club.zenvotor.yiguan.ui.adapters.UnknownViewHolder

class EmotionTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = mutableListOf<EditEmotionTagGroup>()
    /**
     * Clears every flag in every group, then sets the tapped tag to the inverse of its old state.
     * Tapping selected A gives none selected; tapping B while A is selected moves the selection to
     * B. The whole list is redrawn because any row may change.
     */
    private val onTagClick = { group: EditEmotionTagGroup, tag: EditEmotionTag ->
        val selected = tag.select
        items.forEach { it.list.forEach { subit -> subit.select = false } }
        tag.select = !selected
        notifyDataSetChanged()
    }

    fun setData(sourceList: List<EmotionTagGroup>, tag: EmotionTag?) {
        items.clear()
        val list = sourceList.map { group ->
            EditEmotionTagGroup(name = group.name,
                    list = group.list.map { item ->
                        EditEmotionTag(emotionTag = item, select = item.id == tag?.id)
                    })
        }
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    fun getSelectedTag(): EmotionTag? {
        // Scans the groups in order, so if several tags are flagged the earliest wins; returns
        // null when none is flagged.
        return items.flatMap { it.list }.firstOrNull { it.select }?.emotionTag
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.item_album_tag) {
            return TagGroupViewHolder(parent.inflate(R.layout.item_album_tag), clickCallback = onTagClick)
        }
        return UnknownViewHolder(parent.inflate(R.layout.item_wrapper_unknown))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagGroupViewHolder -> holder.bind(items[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports this layout as its type, so onCreateViewHolder reaches the
        // unknown holder only for other types.
        return R.layout.item_album_tag
    }
}

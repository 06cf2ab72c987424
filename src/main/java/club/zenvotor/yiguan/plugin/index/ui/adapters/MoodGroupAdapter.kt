/*
 * Flattens mood categories into one list in which a header row comes before each category's moods.
 * Layout resource ids serve as view types to tell the two kinds of row apart. getItemViewType
 * marks a row as a header when its mood id is null or empty. onCreateViewHolder builds a
 * GroupViewHolder for that type and a MoodViewHolder for anything else, and onBindViewHolder binds
 * by holder class.
 */
package club.zenvotor.yiguan.plugin.index.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.index.ui.MoodCategoryData
import club.zenvotor.yiguan.plugin.index.ui.viewholders.GroupViewHolder
import club.zenvotor.yiguan.plugin.index.ui.viewholders.MoodViewHolder

class MoodGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val moods = mutableListOf<Mood>()

    fun set(listGroup: List<MoodCategoryData>) {
        moods.clear()
        // For two categories, A with 2 moods and B with 1, the list becomes header A, a1, a2,
        // header B, b1, which is five rows in all.
        listGroup.forEach {
            // A mood with an empty id serves as the group header
            moods.add(Mood("", it.name))
            moods.addAll(it.nonNullMoods)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.item_mood_group) {
            return GroupViewHolder(parent.inflate(R.layout.item_mood_group))
        }

        return MoodViewHolder(parent.inflate(R.layout.item_index_diary_mood), "mood_list")
    }

    override fun getItemViewType(position: Int): Int {
        // A null id is treated the same as an empty one, so any mood without an id is drawn as a
        // header.
        val id = moods[position].id ?: return R.layout.item_mood_group

        if (id.isEmpty()) {
            return R.layout.item_mood_group
        }

        // This layout id serves only as the marker for non-header rows; onCreateViewHolder
        // inflates item_index_diary_mood for it.
        return R.layout.item_mood_top_tags
    }

    override fun getItemCount(): Int {
        return moods.size
    }

    /**
     * Positions count header rows too, so the result may be a header placeholder rather than a
     * real mood.
     */
    fun getMoodAt(position: Int): Mood {
        return moods[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupViewHolder) {
            holder.bindGroup(moods[position].name)
            return
        }

        if (holder is MoodViewHolder) {
            // The position passed is the index in the flattened list, with headers included.
            holder.bind(moods[position], position)
            return
        }
    }
}

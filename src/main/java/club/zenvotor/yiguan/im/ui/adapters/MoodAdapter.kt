/*
 * Flattens mood groups into one list in which each group starts with a header Mood that has an
 * empty id and carries the group name; every row is a plain padded TextView.
 */
package club.zenvotor.yiguan.im.ui.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.data.net.model.LiveRelateMoods
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.utils.DisplayUtils

/** The moods a live room can be related to, under their groups' names (rows with no id); a tap on a mood picks it. */
class MoodAdapter(private val onMoodClick: (Mood) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Mood> = emptyList()

    fun set(groups: List<LiveRelateMoods>) {
        // A group with two moods followed by one with a null list gives four rows: header, two
        // moods, header.
        items = groups.flatMap { listOf(Mood("", it.name)) + it.list.orEmpty() }
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside the rows.
     */
    fun getItem(position: Int): Mood = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            val padding = DisplayUtils.dp2px(8)
            setPadding(padding, padding, padding, padding)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mood = items[position]
        (holder.itemView as TextView).text = mood.name
        // Header rows get a null listener, which clears any listener left by a recycled mood row.
        holder.itemView.setOnClickListener(if (mood.id.isEmpty()) null else ({ onMoodClick(mood) }))
    }
}

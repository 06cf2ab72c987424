/*
 * Shows a flat list of Mood entries, each drawn by a MoodViewHolder labelled "index" with the page
 * title given at construction. Calling set replaces the whole list and redraws every row.
 */
package club.zenvotor.yiguan.plugin.index.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.index.ui.viewholders.MoodViewHolder

class IndexMoodAdapter(private val pageTitle: String = "") :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var moods: List<Mood> = ArrayList()

    fun set(sourceList: List<Mood>) {
        // The list is kept by reference, not copied, so a caller's later edits to it are only
        // drawn after the next notify.
        moods = sourceList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MoodViewHolder(parent.inflate(R.layout.item_index_diary_mood), "index", pageTitle)
    }

    override fun getItemCount(): Int {
        return moods.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds MoodViewHolder. The row position
     * is passed on along with the mood.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MoodViewHolder).bind(moods[position], position)
    }
}

/*
 * Builds a sectioned mood picker from mood categories: a fixed tip row, then for each category
 * with moods a header row followed by those moods. Headers are stored as Mood entries too, so
 * getItemViewType tells rows apart by position and id. The create and bind methods then pick the
 * matching holder from that type. Only mood rows get the click listener.
 */
package club.zenvotor.yiguan.plugin.edit.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.plugin.edit.ui.viewholders.MoodGroupViewHolder
import club.zenvotor.yiguan.plugin.edit.ui.viewholders.MoodViewHolder
import club.zenvotor.yiguan.plugin.edit.ui.viewholders.TopTipViewHolder
import club.zenvotor.yiguan.plugin.index.ui.MoodCategoryData

class MoodAdapter (private val itemClickListener: (Mood) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val items = ArrayList<Mood>()

    fun set(listGroup : List<MoodCategoryData> ){
        items.clear()
        // Always sits at position 0, which getItemViewType checks before the id test.
        items.add(Mood("topText","选择主题频道，带来更多互动"))
        listGroup.forEach {
            // Categories without moods are skipped, so no empty header appears.
            if (it.nonNullMoods.isNotEmpty()) {
                items.add(Mood("",it.name))
                items.addAll(it.nonNullMoods)
            }
        }
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            R.layout.item_edit_diary_mood_top_tip -> TopTipViewHolder(RxUtils.inflate(parent, R.layout.item_edit_diary_mood_top_tip))
            R.layout.item_mood_group -> MoodGroupViewHolder(RxUtils.inflate(parent, R.layout.item_mood_group))
            else ->MoodViewHolder( RxUtils.inflate(parent, R.layout.item_index_diary_mood),"mood_list",itemClickListener)
        }
    }
    /**
     * Mood rows get their adapter position, which counts the tip row and every header above them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is TopTipViewHolder -> holder.bind(items[position].name)
            is MoodGroupViewHolder -> holder.bind(items[position].name)
            is MoodViewHolder -> holder.bind(items[position],position)
        }

    }
    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        if(position == 0){
           return  R.layout.item_edit_diary_mood_top_tip
        }
        //只有主题有id
        if(items[position].id.isNullOrEmpty()){
           // Header entries added by set carry an empty id and take this branch.
           return R.layout.item_mood_group
        }
        // This layout id reaches the else branch of onCreateViewHolder, which builds a
        // MoodViewHolder.
        return R.layout.item_mood_top_tags;
    }

    /**
     * Takes an adapter position, so index 0 is the tip and headers are counted too.
     */
    fun getMoodAt(position: Int): Mood {
        return items[position]
    }
}

/*
 * Builds and fills the rows of the mood feed list. onCreateViewHolder maps each view type to a
 * layout and holder class, and any other type goes to the base ItemListAdapter. onBindViewHolder
 * then picks the holder's matching field from the row item by checking the holder's class. The
 * fragment manager is stored here and read lazily by diary rows, so it can be set before or after
 * those rows are created.
 */
package club.zenvotor.yiguan.plugin.mood.ui.adapters

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.mood.ui.viewholders.DiaryViewHolder
import club.zenvotor.yiguan.plugin.mood.ui.viewholders.MoodAdViewHolder
import club.zenvotor.yiguan.plugin.mood.ui.viewholders.MoodDescViewHolder
import club.zenvotor.yiguan.plugin.mood.ui.viewholders.MoodTopViewHolder
import club.zenvotor.yiguan.plugin.mood.ui.viewholders.TagListViewHolder
import club.zenvotor.yiguan.plugin.mood.ui.viewholders.TencentAdViewHolder
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

/**
 * The tab is passed to every diary row this adapter creates, together with the Mood category.
 */
class MoodAdapter(
    private val tab: DiaryRefer.Tab
) : ItemListAdapter() {

    /**
     * Diary holders read this through a lambda, so a later setFragmentManager call also reaches
     * holders that already exist. It stays null until set.
     */
    var fragmentManager: FragmentManager? = null
        private set

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches are tried in order against exact type values, and any type with no branch here
        // is created by super.
        return when {
            viewType == ItemType.MoodTopTags.value -> {
                TagListViewHolder(
                    parent.inflate(R.layout.item_mood_top_tags)
                )
            }
            viewType == ItemType.MoodDiaryQuestion.value -> {
                MoodDescViewHolder(parent.inflate(R.layout.item_diary_mood_question))
            }
            viewType == ItemType.Diary.value -> {
                // The fragment manager is passed as a lambda rather than a value, so the holder
                // gets whatever is current when it asks.
                DiaryViewHolder(
                    parent.inflate(R.layout.item_diary),
                    { this.fragmentManager },
                    DiaryRefer.Category.Mood,
                    tab
                )
            }
            viewType == ItemType.MoodTopLive.value -> {
                MoodTopViewHolder(parent.inflate(R.layout.item_mood_top_audio_live))
            }
            viewType == ItemType.TencentCustomNativeAd.value -> {
                TencentAdViewHolder(parent.inflate(R.layout.item_tencent_custom_ad))
            }
            viewType == ItemType.XingyunCustomNativeAd.value -> {
                MoodAdViewHolder(parent.inflate(R.layout.item_xingyun_custom_ad))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the item is null, or lacks the field a holder needs, that branch does nothing and
        // the holder is not bound.
        val item = getItem(position)

        when {
            // Dispatch goes by holder class, so these checks must agree with the classes created
            // in onCreateViewHolder.
            holder is TagListViewHolder -> {
                item?.topTags?.let {
                    holder.bind(it)
                }
            }
            holder is DiaryViewHolder -> {
                item?.diary?.let {
                    holder.bind(it)
                }
            }
            holder is MoodDescViewHolder -> {
                item?.mood?.let {
                    holder.bindMood(it)
                }
            }
            holder is MoodTopViewHolder -> {
                item?.moodTopLiveId?.let {
                    holder.bindMoodTop(it)
                }
            }
            // Ad rows bind only when both the ad data and the mood id are present, and the mood id
            // is read from the same item.
            holder is TencentAdViewHolder -> {
                item?.tencentCustomADView?.let { data ->
                    item.mood?.id?.let { moodId ->
                        holder.bind(data, moodId)
                    }
                }
            }
            holder is MoodAdViewHolder -> {
                item?.xingyunAdResponse?.let { response ->
                    item.mood?.id?.let { moodId ->
                        holder.bind(response, moodId)
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}

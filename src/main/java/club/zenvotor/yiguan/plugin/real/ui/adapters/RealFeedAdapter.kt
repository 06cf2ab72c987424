/*
 * Extends the shared list adapter with holders for diary, real-user and flash-card rows of a feed,
 * and passes any other view type on to the parent. Each bind takes the matching field from the
 * item at that position. A diary holder reads the fragment manager only when it needs it.
 */
package club.zenvotor.yiguan.plugin.real.ui.adapters

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.plugin.real.ui.viewholders.DiaryViewHolder
import club.zenvotor.yiguan.plugin.real.ui.viewholders.FlashCardViewHolder
import club.zenvotor.yiguan.plugin.real.ui.viewholders.RealUserViewHolder
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class RealFeedAdapter : ItemListAdapter() {

    /**
     * Read through a lambda each time a diary holder asks for it, so it may be set or changed
     * after the holders exist; null is passed on as is.
     */
    var fragmentManager: FragmentManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Diary rows in this feed are tagged with the Real category and the Default tab.
            ItemType.Diary.value -> DiaryViewHolder(parent.inflate(R.layout.item_diary), getFragmentManager = {
                fragmentManager
            }, category = DiaryRefer.Category.Real, tab = DiaryRefer.Tab.Default)
            ItemType.RealUser.value -> RealUserViewHolder(parent.inflate(R.layout.item_real_user))
            ItemType.FlashCard.value -> FlashCardViewHolder(parent.inflate(R.layout.item_real_top_card))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item or a null field skips binding, so a recycled holder keeps its earlier
        // content.
        when (holder) {
            is DiaryViewHolder -> item?.diary?.let {
                holder.bind(it)
            }
            is RealUserViewHolder -> item?.realUser?.let {
                holder.bindUser(it)
            }
            is FlashCardViewHolder -> item?.flashCard?.let {
                holder.bind(it)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}

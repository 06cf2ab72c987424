/*
 * Turns the base adapter's list items into rows for the user's own diary list. Diary items become
 * DiaryHolder rows, tagged with the Self category and the Default tab. An empty-placeholder item
 * becomes a row that shows fixed text. Any other view type or holder is passed back to
 * ItemListAdapter.
 */
package club.zenvotor.yiguan.plugin.self.ui

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.plugin.self.ui.holders.SelfDiaryEmptyHolder
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class DiaryAdapter : ItemListAdapter() {
    /**
     * Set by the owning screen. Holders read it through a lambda, so a value assigned after rows
     * exist is still seen by them.
     */
    var fragmentManager: FragmentManager? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.Diary.value -> DiaryHolder(parent.inflate(R.layout.item_diary) ,{this.fragmentManager}, DiaryRefer.Category.Self, DiaryRefer.Tab.Default)
            ItemType.EmptyPlaceHolder.value -> SelfDiaryEmptyHolder(parent.inflate(R.layout.item_self_diary_empty))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DiaryHolder -> {
                // If the item or its diary is null, the bind is skipped and the recycled row keeps
                // its earlier content.
                item?.diary?.let { holder.bind(it) }
            }
            is SelfDiaryEmptyHolder -> {
                holder.bind("暂无分身日记")
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }
}

/*
 * Shows the editable tag list on top of ItemListAdapter with three row kinds: tag rows, a top tip
 * row and a clear row. ItemListAdapter handles any other type. Tag rows and the clear row share
 * itemClickListener. Each row binds from the field of its item that matches its kind.
 */
package club.zenvotor.yiguan.plugin.edit.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.plugin.edit.ui.viewholders.TagClearViewHolder
import club.zenvotor.yiguan.plugin.edit.ui.viewholders.TopTipViewHolder
import club.zenvotor.yiguan.plugin.index.ui.viewholders.TagViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class TagAdapter (private val itemClickListener: (Tag) -> Unit) : ItemListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.MoodTag.value -> TagViewHolder(RxUtils.inflate(parent, R.layout.item_edit_diary_tag), itemClickListener)
            ItemType.TopText.value -> TopTipViewHolder(RxUtils.inflate(parent, R.layout.item_edit_diary_tag_top_tip))
            // The clear row is built for the Diary item type.
            ItemType.Diary.value -> TagClearViewHolder(RxUtils.inflate(parent, R.layout.item_edit_diary_tag_clear), itemClickListener)
            else -> return super.onCreateViewHolder(parent,viewType)
        }
    }
    /**
     * A tag or tip row whose item, tag or text is null is left unbound. The clear row binds with
     * no data at all.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position);
        when(holder){
             is TagViewHolder ->  item?.tag?.let {
                 holder.bind(                    it)
             }
             is TopTipViewHolder -> item?.text?.let {
                 holder.bind(                    it)
             }
            is TagClearViewHolder -> holder.bind()
            else -> super.onBindViewHolder(holder, position)
        }
    }
}

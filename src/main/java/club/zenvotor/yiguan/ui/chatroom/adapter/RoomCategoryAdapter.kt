/*
 * Shows room categories as a list: rows of the RoomCategory type get a RoomCategoryHolder inflated
 * from item_room_category_chat, while other view types are created and bound by ItemListAdapter.
 */
package club.zenvotor.yiguan.ui.chatroom.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.chatroom.holder.RoomCategoryHolder

class RoomCategoryAdapter() : ItemListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.RoomCategory.value) {
            return RoomCategoryHolder(parent.inflate(R.layout.item_room_category_chat))
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is RoomCategoryHolder -> item?.roomCategory?.let { holder.bind(it) }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}

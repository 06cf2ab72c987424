/*
 * Creates and binds list rows for chat rooms on top of ItemListAdapter: rows of the ChatRoom type
 * get a ChatRoomItemHolder that is handed this adapter's category string, and every other view
 * type is left to the base adapter.
 */
package club.zenvotor.yiguan.ui.chatroom.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.EmptyViewHolder
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.chatroom.holder.ChatRoomItemHolder

class ChatRoomAdapter(private val category: String) : ItemListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.ChatRoom.value) {
            return ChatRoomItemHolder(parent.inflate(R.layout.item_flash_chat_room), category)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item or null chatRoom skips binding, so the holder keeps what it last showed;
        // empty rows are given state 0.
        when (holder) {
            is ChatRoomItemHolder -> item?.chatRoom?.let { holder.bind(it) }
            is EmptyViewHolder -> holder.updateEmptyState(0)
            else -> super.onBindViewHolder(holder, position)
        }
    }
}

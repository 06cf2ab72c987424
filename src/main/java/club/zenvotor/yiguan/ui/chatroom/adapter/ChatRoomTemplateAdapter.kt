/*
 * Builds the list of chat room templates: rows of the ChatRoomTemplate type are inflated into a
 * ChatRoomTemplateHolder that carries the adapter's click callback, and every other view type,
 * including its binding, falls back to ItemListAdapter.
 */
package club.zenvotor.yiguan.ui.chatroom.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.ChatRoomTemplate
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.chatroom.holder.ChatRoomTemplateHolder

class ChatRoomTemplateAdapter(private val onItemClickListener: (ChatRoomTemplate) -> Unit) : ItemListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.ChatRoomTemplate.value) {
            return ChatRoomTemplateHolder(parent.inflate(R.layout.item_flash_chat_template), onItemClickListener)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // All template rows share the one callback; a row whose item or template is null is not
        // rebound.
        when (holder) {
            is ChatRoomTemplateHolder -> item?.chatRoomTemplate?.let { holder.bind(it) }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}

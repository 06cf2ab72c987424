/*
 * Pages the chat room templates stored under one category id, turning each template into a list
 * item. It reads the same chatRoomState as the chat room source but uses its chatRoomTemplate map,
 * so any replacement of chatRoomState marks both kinds of source as changed.
 */
package club.zenvotor.yiguan.redux.datasource

import club.zenvotor.yiguan.redux.AppState
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.reducers.findItemById
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList

class ChatRoomTemplateDataSource(private val categoryId: String) : StateInvalidatingSource() {
    override fun isStateChanged(oldState: AppState, newState: AppState): Boolean {
        // This is a reference check on the whole chatRoomState, not only on the template map.
        return oldState.chatRoomState !== newState.chatRoomState
    }

    override fun totalCount(): Int {
        val state = AppStore.store.state
        return state.chatRoomState.chatRoomTemplate[categoryId]?.size ?: 0
    }

    override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
        val state = AppStore.store.state
        // A missing category falls back to an empty list, which matches totalCount returning 0.
        val rooms = state.chatRoomState.chatRoomTemplate[categoryId] ?: arrayListOf()
        val start = Math.max(0, startPosition)
        val end = Math.min(rooms.size, startPosition + loadSize)
        return rooms.safeSubList(start, end).map {
            // A known item from findItemById wins; otherwise a ChatRoomTemplate item wraps the
            // template.
            findItemById(it.id) ?: ItemWrapper(ItemType.ChatRoomTemplate, it.id, chatRoomTemplate = it)
        }
    }
}

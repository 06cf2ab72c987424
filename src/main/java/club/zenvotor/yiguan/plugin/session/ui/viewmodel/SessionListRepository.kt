/*
 * Builds the paging data source factories for the system-message and interactive-message lists,
 * both read from the session store's current state. Each factory creates a
 * SessionPageKeyedDataSource whose onTransformCompare decides which state changes invalidate it: a
 * new id list or a new data map. totalCount reports the id list size. loadRange takes a window of
 * that id list and maps each id to an ItemWrapper, using ItemReducers.findItem's result first and
 * otherwise building a wrapper from the data map.
 */
package club.zenvotor.yiguan.plugin.session.ui.viewmodel

import androidx.paging.DataSource
import club.zenvotor.yiguan.plugin.session.SessionStore
import club.zenvotor.yiguan.plugin.session.redux.SessionState
import club.zenvotor.yiguan.redux.reducers.ItemReducers
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.ListUtils

fun systemMsgListDataSourceFactory(): DataSource.Factory<Int, ItemWrapper> {
    return object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> {
            return object : SessionPageKeyedDataSource() {
                override fun onTransformCompare(
                    oldState: SessionState,
                    newState: SessionState
                ): Boolean {
                    // Both are compared by reference, so a replaced list or map triggers a
                    // refresh, while a change made in place to the same object does not.
                    return newState.systemMsgs !== oldState.systemMsgs || newState.systemMsgData !== oldState.systemMsgData
                }

                override fun totalCount(): Int {
                    return SessionStore.store.state.systemMsgs.size
                }

                override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
                    // 根据startPosition和loadSize返回对应的数据集
                    val state = SessionStore.store.state
                    val systemMsgIds = state.systemMsgs
                    // The window is clamped to the list: with 25 ids, startPosition 20 and
                    // loadSize 10 give start 20 and end 25, so five ids are returned.
                    val start = Math.max(0, startPosition)
                    val end = Math.min(systemMsgIds.size, startPosition + loadSize)
                    val ids = ListUtils.slice<String>(systemMsgIds, start, end)
                    // The capacity of 10 is only an initial size; the list grows to as many ids as
                    // the window holds.
                    val result = ArrayList<ItemWrapper>(10)
                    // If the data map has no entry for an id, the built wrapper carries a null
                    // message, and the view model's end-of-list callback then dispatches nothing
                    // for it.
                    ids.forEach { id ->
                        val item = ItemReducers.findItem(id)
                            ?: ItemWrapper(
                                ItemType.SystemMsg,
                                id,
                                systemMsg = state.systemMsgData[id]
                            )
                        result.add(item)
                    }
                    return result
                }
            }
        }
    }
}
/**
 * Same as the system-message factory, but driven by the interactive-message id list and data map,
 * and it builds InteractiveMsg items.
 */
fun interactiveMsgListDataSourceFactory(): DataSource.Factory<Int, ItemWrapper> {
    return object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> {
            return object : SessionPageKeyedDataSource() {
                override fun onTransformCompare(
                    oldState: SessionState,
                    newState: SessionState
                ): Boolean {
                    return newState.interactiveMsgs !== oldState.interactiveMsgs || newState.interactiveMsgData !== oldState.interactiveMsgData
                }

                override fun totalCount(): Int {
                    return SessionStore.store.state.interactiveMsgs.size
                }

                override fun loadRange(startPosition: Int, loadSize: Int): List<ItemWrapper> {
                    // 根据startPosition和loadSize返回对应的数据集
                    val state = SessionStore.store.state
                    // The id list and the data map are read from one state snapshot, so the ids
                    // and their messages come from the same point in time.
                    val interactiveMsgIds = state.interactiveMsgs
                    val start = Math.max(0, startPosition)
                    val end = Math.min(interactiveMsgIds.size, startPosition + loadSize)
                    val ids = ListUtils.slice<String>(interactiveMsgIds, start, end)
                    val result = ArrayList<ItemWrapper>(10)
                    ids.forEach { id ->
                        val item = ItemReducers.findItem(id)
                            ?: ItemWrapper(
                                ItemType.InteractiveMsg,
                                id,
                                interactiveMsg = state.interactiveMsgData[id]
                            )
                        result.add(item)
                    }
                    return result
                }
            }
        }
    }
}

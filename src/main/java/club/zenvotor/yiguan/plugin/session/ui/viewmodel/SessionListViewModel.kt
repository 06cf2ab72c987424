/*
 * Supplies the chat screens with paged lists. Session records come straight from the database DAO
 * queries. The system and interactive message lists are paged out of the session store through the
 * data source factories, with boundary callbacks that dispatch load actions into the store. When
 * those actions change the store, the current data source invalidates itself and paging reloads
 * from the new state. Each call builds a new LiveData, and for the message lists a new boundary
 * callback as well.
 */
package club.zenvotor.yiguan.plugin.session.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.plugin.session.SessionStore
import club.zenvotor.yiguan.plugin.session.redux.LoadInteractiveMsgAction
import club.zenvotor.yiguan.plugin.session.redux.LoadMoreInteractiveMsgAction
import club.zenvotor.yiguan.plugin.session.redux.LoadMoreSystemMsgAction
import club.zenvotor.yiguan.plugin.session.redux.LoadSystemMsgAction
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

/**
 * 聊天列表的管理
 */
class SessionListViewModel : ViewModel() {

    /**
     * All three session queries are paged ten records at a time.
     */
    fun sessionAll(): LiveData<PagedList<SessionRecord>> {
        return Injection.provideDatabase().getRoomMsgDao().allSessions().toLiveData(pageSize = 10)
    }

    fun groupSession(): LiveData<PagedList<SessionRecord>> {
        return Injection.provideDatabase().getRoomMsgDao().groupSessions().toLiveData(pageSize = 10)
    }

    fun sessionFaved(): LiveData<PagedList<SessionRecord>> {
        return Injection.provideDatabase().getRoomMsgDao().favedSessions().toLiveData(pageSize = 10)
    }

    /**
     * 系统消息列表
     */
    fun systemMsgList(): LiveData<PagedList<ItemWrapper>> {
        return systemMsgListDataSourceFactory().toLiveData(
            pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                // An empty list dispatches the first load; the resulting store change invalidates
                // the data source so the fetched messages appear.
                override fun onZeroItemsLoaded() {
                    SessionStore.store.dispatch(LoadSystemMsgAction())
                }

                // Nothing is loaded for the front of the list; only the end asks for more.
                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                // Reaching the last loaded item passes that item's score to
                // LoadMoreSystemMsgAction; an item without a message or score requests nothing.
                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.systemMsg?.score?.let {
                        SessionStore.store.dispatch(LoadMoreSystemMsgAction(it))
                    }
                }
            }
        )
    }

    /**
     * A new LoadingLiveData is returned on each call; it reports the store's loading entry under
     * this key.
     */
    fun systemMsgListLoading(): LoadingLiveData {
        return LoadingLiveData("key_system_msg")
    }

    /**
     * 互动消息列表
     */
    fun interactiveMsgList(): LiveData<PagedList<ItemWrapper>> {
        return interactiveMsgListDataSourceFactory().toLiveData(
            pageSize = 10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                // The interactive list follows the same flow as the system list, with its own
                // actions and score.
                override fun onZeroItemsLoaded() {
                    SessionStore.store.dispatch(LoadInteractiveMsgAction())
                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {

                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    itemAtEnd.interactiveMsg?.score?.let {
                        SessionStore.store.dispatch(LoadMoreInteractiveMsgAction(it))
                    }
                }
            }
        )
    }

    /**
     * This key selects the interactive-message entry in the store's loading map.
     */
    fun interactiveMsgListLoading(): LoadingLiveData {
        return LoadingLiveData("key_interactive_msg")
    }

}

/*
 * Supplies the live data for an audio live connect screen: counters for waiting and connected
 * users, connection info objects created fresh for each liveId, and a paged waiting list. When the
 * waiting list's end is loaded, it dispatches AudioLiveStartAction with the current
 * waitingConnectListSize. Clearing the ViewModel resets that size and posts an empty waiting
 * result to the store.
 */
package club.zenvotor.yiguan.im.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData

import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.redux.AudioLiveStartAction
import club.zenvotor.yiguan.im.redux.WaitingConnectResultAction
import club.zenvotor.yiguan.im.repository.ConnectInfoLiveData
import club.zenvotor.yiguan.im.repository.ConnectedNumberLiveData
import club.zenvotor.yiguan.im.repository.ConnectingUserInfoLiveData
import club.zenvotor.yiguan.im.repository.LiveConnectPerStateLiveData
import club.zenvotor.yiguan.im.repository.WaitingConnectRepository
import club.zenvotor.yiguan.im.repository.WaitingNumberLiveData
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

class AudioLiveConnectViewModel : ViewModel() {

    val waitingNumber = WaitingNumberLiveData()

    val connectedNumber = ConnectedNumberLiveData()

    /**
     * Read only when the dispatch fires, not when the list is built, so later changes reach the
     * next action. onCleared sets it back to 0.
     */
    var waitingConnectListSize = 0

    fun connectingUserInfoLiveData(liveId: String): ConnectingUserInfoLiveData {
        return ConnectingUserInfoLiveData(liveId)
    }

    fun connectInfoLiveData(liveId: String): ConnectInfoLiveData {
        return ConnectInfoLiveData(liveId)
    }

    fun liveConnectPerState(liveId: String): LiveConnectPerStateLiveData {
        return LiveConnectPerStateLiveData(liveId)
    }

    /**
     * liveId is used only in the dispatched action; the paged source itself is the same for any
     * liveId and loads in pages of 10.
     */
    fun waitingConnectList(liveId: String): LiveData<PagedList<ItemWrapper>> {
        return WaitingConnectRepository.waitingConnectSource().toLiveData(10,
            boundaryCallback = object : PagedList.BoundaryCallback<ItemWrapper>() {
                override fun onZeroItemsLoaded() {

                }

                override fun onItemAtFrontLoaded(itemAtFront: ItemWrapper) {
                }

                override fun onItemAtEndLoaded(itemAtEnd: ItemWrapper) {
                    // Dispatches only when the last loaded item is a waiting-connect entry.
                    if (itemAtEnd.liveWaitingConnect != null) {
                        AppStore.dispatch(
                            AudioLiveStartAction(
                                liveId,
                                waitingConnectListSize
                            )
                        )
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        waitingConnectListSize = 0
        AppStore.dispatch(WaitingConnectResultAction(emptyList()))
    }
}

package club.zenvotor.yiguan.im.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/** A paged list of a session and the state of its loading. */
data class Listing<T>(val pagedList: LiveData<PagedList<T>>, val networkState: LiveData<NetworkState>)

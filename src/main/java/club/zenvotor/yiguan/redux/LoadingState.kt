/*
 * Refresh and load-more statuses, both IDLE by default, with optional message, code and payload.
 */
package club.zenvotor.yiguan.redux

import club.zenvotor.yiguan.redux.actions.LoadStatus

data class LoadingState(val refresh: LoadStatus = LoadStatus.IDLE, val loadMore: LoadStatus = LoadStatus.IDLE, val msg: String? = null, val code: Int? = null, val obj: Any? = null)

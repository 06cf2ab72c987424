/*
 * Holds global flags: two Booleans, an Int hover state, a live id and optional user info.
 */
package club.zenvotor.yiguan.redux

import club.zenvotor.yiguan.im.models.BaseUserInfo

data class GState(
  val hasNewMessage: Boolean = false,
  val hasNewFeedback: Boolean = false,
  val hoverState: Int = 0,
  val audioLiveId: String = "",
  val userInfo: BaseUserInfo? = null
)

/** AppState's name for the global flags. */
typealias GlobalState = GState

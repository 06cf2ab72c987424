/*
 * Action carrying an Int hover state, live id and optional user info.
 */
package club.zenvotor.yiguan.redux.actions

import club.zenvotor.yiguan.im.models.BaseUserInfo
import org.rekotlin.Action

data class HoverStateAction(val state: Int, val audioLiveId: String, val userInfo: BaseUserInfo?) : Action

package club.zenvotor.yiguan.redux.actions

import org.rekotlin.Action

// 更新LiveRoom页面
data class LiveRoomAction(val key: String = "") : Action

package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * 按mid请求自己的日记列表 action
 */
data class SelfDiaryByMoodAction(val mid: String) : Action

package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * 自己的日记列表 action
 */
data class SelfDiaryAction(val key: String = "") : Action

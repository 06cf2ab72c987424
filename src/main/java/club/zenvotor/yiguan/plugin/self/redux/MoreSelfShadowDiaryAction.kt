package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * 自己的日记列表更多 action
 */
data class MoreSelfShadowDiaryAction(val score: String) : Action

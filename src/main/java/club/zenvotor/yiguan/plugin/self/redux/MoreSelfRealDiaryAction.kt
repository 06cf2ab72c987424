package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * score stays a String. It is not parsed or range checked here.
 */
data class MoreSelfRealDiaryAction(val score: String) : Action

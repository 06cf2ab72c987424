package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * score is passed through unchanged as a String.
 */
data class MoreRealFollowAction(val score: String) : Action

package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * score stays a String. No parsing or range check happens here.
 */
data class MoreLikedDiaryAction(val score: String) : Action

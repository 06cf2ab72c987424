/*
 * Asks for more comments on a diary, carrying a score value.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class MoreCommentAction(val diaryId: String, val score: String) : Action {}

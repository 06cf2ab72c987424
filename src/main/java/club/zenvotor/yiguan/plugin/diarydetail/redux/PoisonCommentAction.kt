/*
 * Identifies one comment on a diary by both ids.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class PoisonCommentAction(val commentId: String, val diaryId: String) : Action {}

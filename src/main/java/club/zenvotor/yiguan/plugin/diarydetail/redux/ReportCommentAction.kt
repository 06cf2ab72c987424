/*
 * Pairs a comment id with a reason string for reporting it.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class ReportCommentAction(val commentId: String, val reason: String) : Action {}

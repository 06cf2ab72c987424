/*
 * Action carrying the diary id, current comment count and the comment id.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class DeleteCommentAction(val diaryId: String, val currentCommentNum: Int, val commentId: String): Action

/*
 * Action with diary and comment ids but no comment count.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class DeleteCommentResultAction(val diaryId: String, val commentId: String): Action

/*
 * Action carrying only a diary id, with no error details.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class CommentErrorResultAction(val diaryId: String): Action

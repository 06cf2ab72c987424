/*
 * Action carrying comment input, reply target, diary id, count and isReal flag.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class AddCommentAction(val diaryId: String, val currentCommentNum: Int, val input: String, val replyCommentId: String, val isReal: Boolean): Action

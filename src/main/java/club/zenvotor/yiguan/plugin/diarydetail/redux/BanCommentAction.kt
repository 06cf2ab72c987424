/*
 * Action carrying only the id of a comment to ban.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class BanCommentAction(val commentId: String): Action

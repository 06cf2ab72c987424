/*
 * Action naming, by id alone, the diary it concerns.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class CommentAction(val diaryId: String): Action

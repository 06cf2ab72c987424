/*
 * Action carrying only a diary id, unlike DeleteDiaryAction's full Diary.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class DeleteDiaryResultAction(val diaryId: String): Action

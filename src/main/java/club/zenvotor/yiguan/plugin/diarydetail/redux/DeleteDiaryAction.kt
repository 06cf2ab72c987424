/*
 * Action carrying the whole Diary object, not just its id.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class DeleteDiaryAction(val diary: Diary): Action

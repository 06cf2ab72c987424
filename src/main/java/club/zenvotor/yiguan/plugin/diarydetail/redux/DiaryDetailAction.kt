/*
 * Action carrying only a diary id, with no other payload.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

data class DiaryDetailAction(val diaryId: String): Action

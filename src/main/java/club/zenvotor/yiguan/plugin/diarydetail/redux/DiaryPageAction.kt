package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

/**
 * Carries a diary id and page; this reducer leaves state unchanged for it.
 */
class DiaryPageAction(val diaryId: String,
                      val lastupdateTime: Int) : Action {}

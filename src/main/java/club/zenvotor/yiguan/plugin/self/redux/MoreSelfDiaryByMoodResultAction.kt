package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

/**
 * mid travels with the diaries, so equality needs both mid and data to match.
 */
data class MoreSelfDiaryByMoodResultAction(val mid: String, val diaries: List<Diary>) : Action

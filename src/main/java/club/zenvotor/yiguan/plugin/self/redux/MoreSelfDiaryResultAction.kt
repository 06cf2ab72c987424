package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

/**
 * Holds the diaries only, unlike the by-mood result, which also carries mid.
 */
data class MoreSelfDiaryResultAction(val diaries: List<Diary>) : Action

package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

/**
 * 按mid请求自己的日记列表 result action
 */
data class SelfDiaryByMoodResultAction(val mid: String, val diaries: List<Diary>) : Action

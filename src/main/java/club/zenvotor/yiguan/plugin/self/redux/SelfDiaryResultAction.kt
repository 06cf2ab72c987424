package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

/**
 * 自己的日记列表 result action
 */
data class SelfDiaryResultAction(val diaries: List<Diary>) : Action

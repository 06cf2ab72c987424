package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

/**
 * 真我日记列表更多
 */
data class MoreSelfRealDiaryResultAction(val diaries: List<Diary>) : Action

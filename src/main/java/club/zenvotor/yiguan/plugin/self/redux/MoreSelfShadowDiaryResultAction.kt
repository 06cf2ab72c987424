package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

/**
 * 自己的日记列表更多 result action
 */
data class MoreSelfShadowDiaryResultAction(val diaries: List<Diary>) : Action

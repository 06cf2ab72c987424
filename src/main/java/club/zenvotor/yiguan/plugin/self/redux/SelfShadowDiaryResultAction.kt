package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

/**
 * 自己的日记列表（加Shadow）
 */
data class SelfShadowDiaryResultAction(val diaries: List<Diary>) : Action

package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

/**
 * 真我角色已发布的日记列表（加Real）
 */
data class SelfRealDiaryResultAction(val diaries: List<Diary>) : Action

package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

/**
 * 添加日记成功 result action
 */
data class AddDiaryResultAction(val diary: Diary) : Action

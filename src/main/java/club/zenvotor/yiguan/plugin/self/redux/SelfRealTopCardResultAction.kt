package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.FlashCard
import org.rekotlin.Action

/**
 * 真我角色置顶快闪卡结果（Real 真我，Top 置顶）
 */
data class SelfRealTopCardResultAction(val realId: String, val flashCard: FlashCard?) : Action

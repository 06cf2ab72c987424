package club.zenvotor.yiguan.redux.actions

import club.zenvotor.yiguan.data.net.model.LiveRelateMoods
import org.rekotlin.Action

// 情绪选择界面拿到情绪action
data class MoodsToRelateResultAction(val data: List<LiveRelateMoods>) : Action

package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.LocalMusic
import org.rekotlin.Action

/** A local song checked for the live room's playlist. */
data class RemoveRankItemAction(val item: LocalMusic) : Action

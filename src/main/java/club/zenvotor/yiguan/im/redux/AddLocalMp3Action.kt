package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.LocalMusic
import org.rekotlin.Action

/** One mp3 found by the local scan; [index] counts from 1, and 1 starts a new list. */
data class AddLocalMp3Action(val item: LocalMusic, val index: Int) : Action

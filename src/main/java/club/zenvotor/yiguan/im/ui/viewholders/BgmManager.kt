package club.zenvotor.yiguan.im.ui.viewholders

import club.zenvotor.yiguan.data.net.model.LocalMusic

/** The local tracks checked on the add-music screen, read when a row is bound. */
object BgmManager {
    private val selected = mutableListOf<LocalMusic>()

    fun getSelectedMusics(): MutableList<LocalMusic> = selected
}

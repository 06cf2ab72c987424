package club.zenvotor.yiguan.utils

/** Whether the tip about album diaries is still to be shown (set after the first diary shared into an album). */
object TipManager {
    @Volatile
    private var showTip = false

    fun setShowTip(show: Boolean) {
        showTip = show
    }

    fun isShowTip(): Boolean = showTip
}

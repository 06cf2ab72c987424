package club.zenvotor.yiguan.plugin.edit.ui

/** How the share step of a new diary ended (ShareResultAction, posted by the edit store): 3 shared, 4 too frequently. */
data class ShareResultEvent(val result: Int)

package club.zenvotor.yiguan.ui

/** Asks the home tab host (IndexFragment) to switch to the tab at this index. */
class MainTabEvent(val tab: Int)

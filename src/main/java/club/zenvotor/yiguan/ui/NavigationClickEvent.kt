package club.zenvotor.yiguan.ui

/** A tap on the bottom navigation's tab at [pos]. */
class NavigationClickEvent(val pos: Int)

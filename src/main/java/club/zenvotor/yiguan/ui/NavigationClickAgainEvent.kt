package club.zenvotor.yiguan.ui

/** A tap on the bottom navigation's tab at [pos] while that tab already shows. */
class NavigationClickAgainEvent(val pos: Int)

package club.zenvotor.yiguan.ui

/** Asks the home feed (IndexDiaryFragment) to show its tab at [index]: 0 follow, 1 recommend, 2 official, 3 all. */
class SwitchFeedTabEvent(val index: Int)

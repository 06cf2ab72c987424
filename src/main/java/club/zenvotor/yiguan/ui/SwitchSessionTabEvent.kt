package club.zenvotor.yiguan.ui

/** Asks the messages tab to show its page [index] (0 all conversations, 1 the important ones); posted sticky. */
class SwitchSessionTabEvent(val index: Int)

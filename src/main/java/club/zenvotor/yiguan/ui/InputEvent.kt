package club.zenvotor.yiguan.ui

/** The text that TextInputFragment hands back to the screen that opened it. */
class InputEvent(val text: String)

package club.zenvotor.yiguan.im.ui.adapters

/** The position chosen in a list of fans badges; -1 while none is. */
object SelectionHolder {
    var selectedPosition = -1
}

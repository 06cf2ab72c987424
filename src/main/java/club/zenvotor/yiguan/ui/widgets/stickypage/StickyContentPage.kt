package club.zenvotor.yiguan.ui.widgets.stickypage

import android.view.View

/** A page under a sticky header: the view that scrolls, so that the header can follow it. */
interface StickyContentPage {
    fun getScrollableView(): View?
}

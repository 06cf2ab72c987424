package club.zenvotor.yiguan.ui.widgets.stickypage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The header above a [StickyPageLayout]: it is shifted up by its offset as the page's content
 * scrolls, until only its collapsed height shows; the page then sticks under it.
 */
abstract class StickyTopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    interface RealHeightListener {
        fun onRealHeightChanged(realHeight: Int)
    }

    interface OnRealHeightChangedListener : RealHeightListener

    open fun disableScroll() {}

    open fun enableScroll() {}

    open fun setOffsetY(offset: Float) {
        translationY = offset
    }

    open fun isScrolling() = false

    /** The height that still shows once the header is collapsed. */
    open fun getCollapsedHeight() = 0

    open fun getRealHeight() = height

    open fun getTopHeight() = 0
}

package club.zenvotor.yiguan.ui.widgets.stickypage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The paged content under a [StickyTopLayout] in a CoordinatorLayout; [StickyPageBehavior] moves
 * both as the content scrolls.
 */
abstract class StickyPageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), CoordinatorLayout.AttachedBehavior {

    private val stickyBehavior = StickyPageBehavior()

    override fun getBehavior(): CoordinatorLayout.Behavior<*> = stickyBehavior

    /** True while the current page's content can still scroll towards its top. */
    abstract fun canScrollVertically(): Boolean

    abstract fun findTopLayout(coordinatorLayout: CoordinatorLayout): StickyTopLayout

    abstract fun setOffsetY(offset: Float)

    abstract fun isScrolling(): Boolean

    abstract fun disableScroll()

    abstract fun enableScroll()

    open fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: StickyPageLayout, target: View, velocityX: Float, velocityY: Float
    ): Boolean = false

    /** Called when the header has collapsed and the page sticks under it. */
    open fun onSticky() {}
}

package club.zenvotor.yiguan.ui.widgets.stickypage

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Moves the header of a [StickyPageLayout] up by the scroll its content makes, down again once the
 * content is back at its top, and keeps the page just under the header.
 */
class StickyPageBehavior : CoordinatorLayout.Behavior<StickyPageLayout>() {

    private var stickyEnabled = true

    fun setStickyEnabled(enabled: Boolean) {
        stickyEnabled = enabled
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: StickyPageLayout, dependency: View) =
        dependency is StickyTopLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: StickyPageLayout, dependency: View): Boolean {
        follow(dependency as StickyTopLayout, child)
        return true
    }

    // The page is as tall as the space the collapsed header leaves.
    override fun onMeasureChild(
        parent: CoordinatorLayout, child: StickyPageLayout, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ): Boolean {
        val used = child.findTopLayout(parent).getCollapsedHeight()
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed + used)
        return true
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: StickyPageLayout, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        follow(child.findTopLayout(parent), child)
        return true
    }

    fun onHeightChanged(realHeight: Int, parent: CoordinatorLayout, child: StickyPageLayout) {
        child.setOffsetY(realHeight + child.findTopLayout(parent).translationY)
        child.requestLayout()
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: StickyPageLayout, directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean {
        val start = stickyEnabled && axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
        if (start) {
            child.disableScroll()
        }
        return start
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: StickyPageLayout, target: View, type: Int) {
        child.enableScroll()
    }

    // dy > 0 moves the content up: the header goes first, down to its collapsed height. dy < 0
    // brings the header back only once the content is at its own top.
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: StickyPageLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        val top = child.findTopLayout(coordinatorLayout)
        val min = (top.getCollapsedHeight() - top.getRealHeight()).toFloat().coerceAtMost(0f)
        val old = top.translationY
        val new = when {
            dy > 0 -> (old - dy).coerceAtLeast(min)
            dy < 0 && !child.canScrollVertically() -> (old - dy).coerceAtMost(0f)
            else -> old
        }
        if (new == old) {
            return
        }
        consumed[1] = (old - new).toInt()
        top.setOffsetY(new)
        follow(top, child)
        if (new == min) {
            child.onSticky()
        }
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: StickyPageLayout, target: View, velocityX: Float, velocityY: Float
    ): Boolean = child.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)

    private fun follow(top: StickyTopLayout, child: StickyPageLayout) {
        child.setOffsetY(top.getRealHeight() + top.translationY)
    }

    companion object {
        fun from(view: View): StickyPageBehavior? =
            (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? StickyPageBehavior
    }
}

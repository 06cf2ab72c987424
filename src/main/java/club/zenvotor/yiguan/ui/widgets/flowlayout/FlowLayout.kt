/*
 * Measures and places children in wrapping rows. onMeasure and onLayout walk the visible children
 * in the same way: each child's width plus its horizontal margins is added to a running x, and a
 * new row starts when the child would pass the width inside the padding. Each row is as tall as
 * its tallest child, margins included. Children must have MarginLayoutParams, which the
 * layout-params overrides supply.
 */
package club.zenvotor.yiguan.ui.widgets.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its children out left to right in rows, starting a new row when the next child does not fit. */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When the width mode is UNSPECIFIED, nothing wraps, so every child is counted in one row.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var rowHeight = 0
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val w = child.measuredWidth + margins(child).let { it.leftMargin + it.rightMargin }
            val h = child.measuredHeight + margins(child).let { it.topMargin + it.bottomMargin }
            // The x > 0 test lets a child wider than the row take a row of its own instead of
            // opening empty rows. For example, with maxWidth 300 and children 120, 120 and 100
            // wide, the third gives 240 + 100 > 300, so it starts a second row.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += w
            width = maxOf(width, x)
            rowHeight = maxOf(rowHeight, h)
        }
        height += rowHeight
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val m = margins(child)
            val w = child.measuredWidth + m.leftMargin + m.rightMargin
            val h = child.measuredHeight + m.topMargin + m.bottomMargin
            // The width here comes from l and r, not from the measure spec. If the final width
            // differs from the one onMeasure saw, or the spec was UNSPECIFIED, rows can break
            // where onMeasure did not count them.
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            val left = paddingLeft + x + m.leftMargin
            val top = paddingTop + y + m.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }

    private fun margins(child: View) = child.layoutParams as MarginLayoutParams

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}

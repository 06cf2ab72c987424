/*
 * Draws a horizontal pull-to-load-more edge. The init block inflates a child layout and adds it.
 * setRefresh adds each drag delta to pullWidth, clamps it, resizes that child and requests layout.
 * onLayout then stores the size of the layAnimator child. onDraw uses that size and pullWidth to
 * fill a quadratic Bézier bulge and draw two stacked characters. findCachedView memoizes child
 * lookups in viewCache.
 */
package club.zenvotor.yiguan.ui.widgets.stickynavlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeData

/**
 * 贝塞尔曲线仿弹性拖动View....
 *
 */
class AnimatorView(context: Context) : RelativeLayout(context) {
    private var curvePath: Path
    private var curvePaint: Paint
    private var textPaint: Paint
    private var mView: View?
    private var mHeight = 0
    private var layAnimatorHeight = 0
    private var layAnimatorWidth = 0
    private var pullWidth = 0
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        mHeight = height
        layAnimatorHeight =
            (findCachedView(R.id.layAnimator) as LinearLayout).height
        layAnimatorWidth =
            (findCachedView(R.id.layAnimator) as LinearLayout).width
    }

    /**
     * mWidth is a delta, not an absolute width: pullWidth 30 with mWidth -50 gives -20, which
     * clamps to 0.
     */
    fun setRefresh(mWidth: Int) {
        pullWidth += mWidth
        if (pullWidth < 0) {
            pullWidth = 0
        } else if (pullWidth > DZStickyNavLayouts.maxWidth) {
            pullWidth = DZStickyNavLayouts.maxWidth
        }
        // requestLayout below makes onLayout re-read layAnimator's size before the next draw.
        mView?.layoutParams?.width = pullWidth
        mView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        requestLayout()
    }

    /**
     * Only zeroes the counter; nothing here resizes the child or redraws.
     */
    fun resetWidth() {
        pullWidth = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        curvePath.reset()
        val v = findCachedView(R.id.layAnimator) as LinearLayout
        val topMargin = ((v.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()
        //用贝塞尔曲线绘制拖动时的弹性边缘
        curvePath.moveTo(pullWidth - layAnimatorWidth.toFloat(), topMargin)
        // Both ends sit at x = pullWidth - layAnimatorWidth on the top and bottom edges of
        // layAnimator, and the control point is at x 0 at mid-height, so the bulge changes shape
        // as the pull grows.
        curvePath.quadTo(0f, topMargin + layAnimatorHeight / 2f, pullWidth - layAnimatorWidth.toFloat(), layAnimatorHeight + topMargin)

        //填充曲线区域
        canvas.drawPath(curvePath, curvePaint)
        // Between 10dp and 40dp the text moves with the pull, so 30dp gives an offset of 8dp;
        // otherwise the offset stays at 18dp.
        val mOffset = if (pullWidth >= DisplayUtils.dp2px(10) && pullWidth < DisplayUtils.dp2px(40)) {
            pullWidth - DisplayUtils.dp2px(22)
        } else {
            DisplayUtils.dp2px(18)
        }
        // Below 10dp of pull no text is drawn.
        if (pullWidth >= DisplayUtils.dp2px(10)) {
            canvas.drawText("更",pullWidth - layAnimatorWidth.toFloat() - mOffset.toFloat(),layAnimatorHeight / 2f + topMargin, textPaint)
            canvas.drawText("多",pullWidth - layAnimatorWidth.toFloat() - mOffset.toFloat(), layAnimatorHeight / 2f + topMargin + DisplayUtils.dp2px(12), textPaint)
        }
    }

    //按id查找子View并缓存结果
    fun findCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        // Misses are not cached, so a missing id is searched again on every call.
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }

    //初始化画笔等
    init {
        // Without this a ViewGroup skips onDraw and the curve never appears.
        setWillNotDraw(false)
        textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = context.resolveAttributeData(R.attr.globalLightC808080)
            textSize = DisplayUtils.sp2px(10f).toFloat()
            textAlign= Paint.Align.LEFT
        }
        //曲线
        curvePath = Path()
        curvePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = context.resolveAttributeData(R.attr.globalLightCECECEC)
        }

        mView = inflate(getContext(), R.layout.layout_animator_more, null)
        addView(mView)
    }
}

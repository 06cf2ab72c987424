/*
 * Draws a row of dot images that marks which page of a pager is showing. reset rebuilds the dots
 * for a page count and initial selection. setViewPager hooks a listener so each page change calls
 * selectDot, which only repaints dots that reset has already created.
 */
package club.zenvotor.yiguan.im.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.utils.DisplayUtils

class EmoticonIndicatorView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val logger by lazy { Logger(this.javaClass.simpleName) }
    private val dotList = ArrayList<ImageView>()
    /**
     * Six dp in pixels, used for each dot's width and height, the gap after each dot and the left
     * padding.
     */
    private val size = DisplayUtils.dp2px(6)
    private val normalResId = R.drawable.shape_emoticon_indicator_normal
    private val selectedResId = R.drawable.shape_emoticon_indicator_selected
    private val pageChangeListener by lazy {
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectDot(position)
            }
        }
    }

    init {
        setPadding(size, 0, 0, 0)
    }

    fun reset(count: Int, selected: Int) {
        logger.i("reset $count $selected")
        val selectedIndex = Math.min(count, selected)
        val totalCount = Math.max(count, 0)

        dotList.clear()
        removeAllViewsInLayout()

        // A single page gets no dots. Count 1 clears the row but still leaves the view visible,
        // while count 0 or less hides it as INVISIBLE and keeps its space.
        if (totalCount > 1) {
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(0, 0, size, 0)

            for (i in 0 until totalCount) {
                val dot = ImageView(context)
                dot.layoutParams = params
                dot.setImageResource(if (i == selectedIndex) selectedResId else normalResId)
                dotList.add(dot)
                addView(dot)
            }
        }

        visibility = if (totalCount < 1) View.INVISIBLE else View.VISIBLE
    }

    fun selectDot(index: Int) {
        logger.i("select $index")
        dotList.indices.forEach { i ->
            dotList[i].setImageResource(if (i == index) selectedResId else normalResId)
        }
    }

    fun setViewPager(pager: ViewPager) {
        logger.i("setViewPager $pager")
        // Removing first keeps the same listener from being registered twice when this is called
        // again for the same pager.
        pager.removeOnPageChangeListener(pageChangeListener)
        pager.addOnPageChangeListener(pageChangeListener)
    }
}

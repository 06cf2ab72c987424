/*
 * Displays a one-line ticker that cycles through a list of strings, scrolling each next entry up
 * into place. Two TextViews alternate roles: currentView sits at the top, and nextView is laid out
 * one view height below, outside the bounds. A ValueAnimator moves both views upward, then on end
 * swaps the references, reloads their texts from contentList by currentIndex, and restarts itself
 * while animating is true. setData is the entry point, and the cycle is stopped on detach.
 * onMeasure records textHeight, which both onLayout and the animation use.
 */
package club.zenvotor.yiguan.ui.chatroom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.library.util.CollectionUtil
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeData

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * This is the margin above and below each row. It also feeds the scroll distance and the
     * measured height.
     */
    private val spacing: Int = DisplayUtils.dp2px(0f).toInt()
    private var textHeight: Int = 0

    /**
     * The two references swap after every scroll step, so either TextView can hold either role.
     */
    private var currentView: TextView = createTextView()
    private var nextView: TextView = createTextView()

    /**
     * Counts completed scroll steps; the displayed entries are picked modulo the list size.
     */
    private var currentIndex: Int = 0
    private var contentList: List<String> = ArrayList<String>()
    private var animator : ValueAnimator? = null
    /**
     * Checked at the end of each step to decide whether to restart. stopAnimation clears it before
     * ending the animator, so the end callback does not start another step.
     */
    private var animating : Boolean = false


    init {
        addView(currentView)
        addView(nextView)
        // In the layout editor, two entries are fed in so the preview takes the two-or-more path.
        if (isInEditMode) {
            setData(listOf("",""))
        }
    }

    /**
     * end() runs the end callback once more, which advances the old texts, before applyData
     * overwrites them.
     */
    fun setData(contentList: List<String>) {
        stopAnimation()
        applyData(contentList)
    }

    private fun applyData(data: List<String>) {
        when {
            // This branch and the next leave contentList unchanged, and no animation is started,
            // so the view stays static.
            CollectionUtil.isEmpty(data)  -> {
                currentView.visibility = View.VISIBLE
                currentView.setText(R.string.cr_message_default)
                nextView.visibility = View.GONE
            }
            data.size == 1 -> {
                currentView.visibility = View.VISIBLE
                currentView.text = data[0]
                nextView.visibility = View.GONE
            }
            else -> {
                showPair(data)
            }
        }
    }

    private fun showPair(data: List<String>) {
        contentList = data
        currentIndex = 0
        currentView.visibility = View.VISIBLE
        nextView.visibility = View.VISIBLE
        currentView.text = data[0]
        nextView.text = data[1]
        startScrollAnimation()
    }

    private fun createTextView(): TextView {
        return TextView(context).also {
            // Rows have a fixed 17dp height. MarginLayoutParams lets onMeasure and onLayout read
            // the margins through a cast.
            val params = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(17f).toInt())
            params.setMargins(0, spacing, 0, spacing)
            it.layoutParams = params

            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dp2px(12f).toFloat())
            it.minHeight = DisplayUtils.dp2px(17f).toInt()
            it.setTextColor(context.resolveAttributeData(R.attr.flashChatRoomTextColor))
            it.setCompoundDrawables(DisplayUtils.getBoundedDrawable(R.drawable.ic_pop_left_white_10), null, null, null)
            it.compoundDrawablePadding = DisplayUtils.dp2px(6f).toInt()
            it.setSingleLine()
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.CENTER_VERTICAL
        }
    }

    private fun startScrollAnimation() {
        stopAnimation() // Stop existing animation first
        // Each step waits 1000 ms and then scrolls for 400 ms. Restarting the same animator with
        // start() reapplies the delay, so each entry stays visible for about 1.4 s.
        val scrollAnimator = ValueAnimator.ofFloat(0f, -1f).apply {
            duration = 400
            startDelay = 1000
            addUpdateListener {
                val scrolledRatio = it.animatedValue as Float
                // dy runs from 0 down to minus one row (text height plus both margins). For
                // example, at -0.5 with a 17px row and zero spacing, -8.5 truncates to -8.
                val dy = (scrolledRatio * (currentView.measuredHeight + spacing*2)).toInt()
                // Alpha follows 4r+1, so the outgoing row fades out over the first quarter of the
                // scroll: at r = -0.25 alpha is 0, and the max clamps it there for the rest.
                currentView.alpha = Math.max(0.0f, scrolledRatio * 4 + 1)
                currentView.layout(0, spacing + dy, currentView.measuredWidth, spacing + textHeight + dy)
                nextView.layout(0, measuredHeight + spacing + dy, nextView.measuredWidth, measuredHeight + spacing + nextView.measuredHeight + dy)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // After the swap, the faded row becomes nextView, gets its alpha restored, and
                    // is parked back below the bounds.
                    val temp = currentView
                    currentView = nextView
                    nextView = temp
                    nextView.alpha = 1.0f
                    nextView.layout(0, spacing + measuredHeight, nextView.measuredWidth, spacing + measuredHeight + nextView.measuredHeight)
                    if (contentList.isEmpty()) {
                        return
                    }
                    // With entries a, b, c, the first step gives index 1 (current b, next c). The
                    // second gives index 2 (current c, next a), wrapping around.
                    currentIndex++
                    val size = contentList.size
                    currentView.text = contentList[currentIndex % size]
                    nextView.text = contentList[(currentIndex + 1) % size]
                    if (animating) {
                        start() // Repeat animation if still enabled
                    }
                }
            })
        }
        scrollAnimator.start()
        animator = scrollAnimator
        animating = true
    }

    private fun stopAnimation() {
        animating=false
        animator?.end()
        animator = null
    }

    /**
     * Height is the row height plus twice both margins. Width is the spec size regardless of the
     * measure mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val topMargin: Int = (currentView.layoutParams as MarginLayoutParams).topMargin
        val bottomMargin: Int = (currentView.layoutParams as MarginLayoutParams).bottomMargin
        measureChild(currentView, widthMeasureSpec, heightMeasureSpec)
        measureChild(nextView, widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, currentView.measuredHeight + (topMargin + bottomMargin) * 2)
        textHeight = currentView.measuredHeight
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val topMargin = (currentView.layoutParams as MarginLayoutParams).topMargin
        // nextView is placed one full view height down, out of sight, until the animation pulls it
        // up.
        currentView.layout(0, topMargin, currentView.measuredWidth, topMargin + textHeight)
        nextView.layout(0, topMargin + measuredHeight, nextView.measuredWidth, topMargin + measuredHeight + nextView.measuredHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }
}

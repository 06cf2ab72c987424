/*
 * Draws a fixed-size progress disc: a thin ring plus a pie wedge that grows clockwise from the top
 * as progress goes from 0 to 100. start chains four ValueAnimator stages that slow down as they
 * climb (0→30, 30→70, 70→90, then 90→95 over Long.MAX_VALUE ms), so progress creeps and does not
 * reach 95 in practice. stop runs from the current progress to 100 and then hides the view. Only
 * one animator is held at a time, and each new stage cancels the one before it.
 */
package club.zenvotor.core.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator

class PictureProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Width and height in pixels, used both for measuring and for drawing; dp2px truncates, so 46
     * dp at density 2.75 gives 126 px.
     */
    private val size = dp2px(46)
    private val strokeWidth: Float = dp2px(1).toFloat()
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        color = 0x77FFFFFF.toInt()
        strokeWidth = this@PictureProgressView.strokeWidth
    }
    /**
     * A margin of three stroke widths keeps the wedge inside the ring, which is drawn only one
     * stroke width in from the edge.
     */
    private val inset = strokeWidth * 3
    private val arcBounds = RectF(inset, inset, size - inset, size - inset)
    private var progress = 0
    /**
     * Keeps repeated start calls from restarting the chain; only stop clears it.
     */
    private var running = false
    private var animator: ValueAnimator? = null

    init {
        visibility = View.INVISIBLE
    }

    fun start() {
        if (!running) {
            running = true
            log("start")
            // Each callback runs only when its stage ends uncancelled, so a stage starts only
            // after the previous one reaches its target.
            animateProgress(0, 30, 200, 500) {
                animateProgress(30, 70, 1000, 0) {
                    animateProgress(70, 90, 5000, 0) {
                        animateProgress(90, 95, Long.MAX_VALUE, 0) {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    fun stop() {
        running = false
        if (progress > 0) {
            log("stop anim $progress")
            // animateProgress cancels the running stage, and its cancelled flag stops that stage
            // from starting the next one, so this 100 ms run to full replaces the chain.
            animateProgress(progress, 100, 100, 0) {
                visibility = View.GONE
                progress = 0
            }
        } else {
            log("stop 0")
            // With no progress there is nothing to finish, so the pending or running animator is
            // dropped and the view is hidden at once.
            animator?.cancel()
            visibility = View.GONE
            progress = 0
        }

    }


    private fun animateProgress(from: Int, to: Int, duration: Long, startDelay: Long, callback: () -> Unit) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            this.startDelay = startDelay
            addListener(object : AnimatorListenerAdapter() {

                // The flag belongs to one animator: cancel() also fires onAnimationEnd, and this
                // flag keeps a cancelled stage from setting progress to its target or running its
                // callback.
                private var cancelled: Boolean = false

                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) {
                        return
                    }
                    progress = to
                    callback()
                    log("onAnimationEnd")
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    cancelled = true
                    log("onAnimationCancel")
                }

            })
            addUpdateListener { animator ->
                progress = animator.animatedValue as Int
                log("update anim $progress")
                invalidate()
            }
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        paint.style = Paint.Style.STROKE
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - strokeWidth, paint)

        paint.style = Paint.Style.FILL
        // The sweep is 3.6 degrees per unit, starting at -90 (12 o'clock) and drawn with
        // useCenter, so progress 25 draws a 90-degree pie slice and 100 fills the whole circle.
        canvas.drawArc(arcBounds, -90f, 3.6f * progress, true, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(size, size)
    }

    private fun dp2px(dp: Int) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()

    private var debug = false

    private fun log(message: String) {
        if (debug) {
            Log.i(javaClass.simpleName, message)
        }
    }

}

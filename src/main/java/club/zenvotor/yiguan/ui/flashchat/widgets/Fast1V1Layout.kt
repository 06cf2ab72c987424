/*
 * Cycles through a list of strings three at a time, one per row, each row having a dot that slides
 * in from the left and a text line. set stores the list and schedules start, which builds one
 * infinitely repeating ValueAnimator per row with staggered delays; each repeat moves its row to
 * the next page of data, wrapping back to the first. MatchStateEvent pauses or resumes the
 * animators, and the view receives events only while attached, cancelling everything on detach.
 */
package club.zenvotor.yiguan.ui.flashchat.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.utils.DisplayUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 闪聊中循环展示文字的动画布局
 */
class Fast1V1Layout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val logger = Logger(javaClass.simpleName, false)
    private var dot1Animator: ValueAnimator? = null
    private var dot2Animator: ValueAnimator? = null
    private var dot3Animator: ValueAnimator? = null
    private val startRunnable = Runnable { this.start() }
    /**
     * Distance each dot starts off to the left, one screen width less 80 dp; computed on the first
     * animation frame.
     */
    private val dotOffset: Float by lazy {
        (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(80f)).toFloat()
    }
    private val data = mutableListOf<String>()
    private val itemsPerPage = 3
    private val interpolator = AccelerateDecelerateInterpolator()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_fast1v1, this)
    }

    fun set(source: List<String>) {
        logger.i("set")
        if (!hasData(source)) {
            logger.i("set source is empty")
            return
        }
        data.clear()
        // Drops the tail that would not fill a page: 7 items keep the first 6, while 1 or 2 items
        // leave data empty, so start then returns without animating.
        data.addAll(source.subList(0, source.size / itemsPerPage * itemsPerPage))
        // Removing a pending start before posting again means several set calls within 400 ms lead
        // to a single start.
        removeCallbacks(startRunnable)
        postDelayed(startRunnable, 400)
    }

    private fun start() {
        if (!hasData(data)) {
            logger.i("set source is empty")
            return
        }
        logger.i("start")
        // Cancels animators from an earlier start before the references are replaced.
        stop()
        dot1Animator = createDotAnimator(findViewById(R.id.dot1), findViewById(R.id.text1), 0)
            .apply {
                start()
            }
        dot2Animator = createDotAnimator(findViewById(R.id.dot2), findViewById(R.id.text2), 1).apply {
            // The 134 and 269 ms delays make the three dots arrive one after another.
            startDelay = 134
            start()
        }
        dot3Animator = createDotAnimator(findViewById(R.id.dot3), findViewById(R.id.text3), 2).apply {
            startDelay = 269
            start()
        }
    }

    private fun createDotAnimator(dotView: View, textView: TextView, index: Int): ValueAnimator {
        // Values run 0 to 110 over 3667 ms, about 33 ms per unit; the translation and alpha curves
        // below are keyed on these units.
        return ValueAnimator.ofFloat(0f, 110f).apply {
            duration = 3667
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addListener(object : AnimatorListenerAdapter() {
                // Page counter kept per animator; each animator built by start begins again at
                // page 0.
                private var cycle = 0
                override fun onAnimationStart(animation: Animator?) {
                    logger.i("onAnimationStart$cycle")
                    textView.visibility = View.VISIBLE
                    dotView.visibility = View.VISIBLE
                    if (data.size > index) {
                        textView.text = data[index]
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    cycle++
                    val dataIndex = cycle * itemsPerPage + index
                    logger.i("onAnimationRepeat $cycle $dataIndex")
                    if (data.size > dataIndex) {
                        textView.visibility = View.VISIBLE
                        dotView.visibility = View.VISIBLE
                        textView.text = data[dataIndex]
                    } else if (data.isNotEmpty()) {
                        logger.i("return to first page")
                        cycle = -1
                        onAnimationRepeat(animation)
                    } else {
                        logger.i("data is empty")
                        dotView.visibility = View.INVISIBLE
                        textView.visibility = View.INVISIBLE
                    }
                }
            })
            addUpdateListener {
                val value = it.animatedValue as Float
                // The dot slides from -dotOffset to 10 dp past its rest point over units 0–11,
                // swings back to -5 dp, then to +4 dp, and settles at 0 by unit 24, giving a
                // damped bounce.
                dotView.translationX = if (value < 0) {
                    -dotOffset
                } else if (value < 11) {
                    -dotOffset + (dotOffset + DisplayUtils.dp2px(10)) * interpolator.getInterpolation(value / 11)
                } else if (value < 16) {
                    DisplayUtils.dp2px(10) - DisplayUtils.dp2px(15) * interpolator.getInterpolation((value - 11) / 5)
                } else if (value < 20) {
                    -DisplayUtils.dp2px(5) + DisplayUtils.dp2px(9) * interpolator.getInterpolation((value - 16) / 4)
                } else if (value < 24) {
                    DisplayUtils.dp2px(4) - DisplayUtils.dp2px(4) * interpolator.getInterpolation((value - 20) / 4)
                } else {
                    0f
                }

                // Fades in to 0.3 by unit 2, then each row brightens to full over 10 units
                // starting at 30 + 25 × index (row 2: units 80–90), so rows light up in turn about
                // 833 ms apart; all fade out over units 105–110.
                val alpha = if (value < 2) {
                    0.3f * value / 2f
                } else if (value < 30 + 25f * index) {
                    0.3f
                } else if (value < 40 + 25f * index) {
                    0.3f + 0.7f * (value - 30f - 25f * index) / 10
                } else if (value < 105) {
                    1f
                } else if (value < 110) {
                    1f * (110 - value) / 5
                } else {
                    0f
                }
                dotView.alpha = alpha
                textView.alpha = alpha
            }
        }
    }


    private fun stop() {
        logger.i("stop")
        dot1Animator?.cancel()
        dot2Animator?.cancel()
        dot3Animator?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: MatchStateEvent) {
        logger.i("subscribe $event")
        if (event.isActive()) {
            resume()
        } else {
            pause()
        }
    }

    private fun pause() {
        logger.i("pause")
        // Animator.pause and resume need API 19; below that the animators are cancelled, and
        // resume rebuilds them through start, restarting from page 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dot1Animator?.pause()
            dot2Animator?.pause()
            dot3Animator?.pause()
        } else {
            stop()
        }
    }

    private fun resume() {
        logger.i("resume")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dot1Animator?.resume()
            dot2Animator?.resume()
            dot3Animator?.resume()
        } else {
            start()
        }
    }

    private fun hasData(data: List<String>): Boolean {
        return if (data.isEmpty()) {
            logger.i("requireNotEmpty data source is empty")
            false
        } else {
            true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
        // Also drops a pending delayed start so nothing begins after the view leaves the window.
        removeCallbacks(startRunnable)
        stop()
    }
}

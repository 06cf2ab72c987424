/*
 * A ConstraintLayout header that inflates its own title bar, pads itself below the status bar, and
 * morphs between an expanded and a collapsed look as a scroll offset is passed to applyTransition.
 * Offsets that arrive before the first size change are only stored; onSizeChanged replays the last
 * one. Each applied offset fires the size listener, moves the title and flash-chat texts, fades
 * the underline, and blends the background and text colors. Child views are looked up through
 * getCachedView.
 */
package club.zenvotor.yiguan.ui.index

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.findNavController
import club.zenvotor.yiguan.utils.resolveAttributeData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.belvinor.android.immersive.ImmersiveHelper
import android.view.LayoutInflater
import kotlin.math.min

class CollapsingTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Holds only views that were found, so an id with no matching child is searched again on every
     * lookup.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    val titleMinHeight: Int
        get() = DisplayUtils.dp2px(56) + paddingTop
    val titleMaxHeight: Int
        get() = DisplayUtils.dp2px(66) + paddingTop
    /**
     * The top padding cancels out, leaving dp(66) − dp(56) = dp(10); at density 3 that is 30px.
     */
    val effectRange: Int
        get() = titleMaxHeight - titleMinHeight
    private val titleShift = DisplayUtils.dpToPx(2f)
    /**
     * Stays false until the first onSizeChanged, so applyTransition cannot position children
     * before layout.
     */
    private var hasSized = false
    private var lastTransY = 0f
    private var sizeChangedListener: (() -> Unit) = {}

    private val argbEvaluator = ArgbEvaluator()
    /**
     * Resolved on first use from the theme attribute, which happens after hasSized is set.
     */
    private val expandedColor: Int by lazy { context.resolveAttributeData(R.attr.indexTopExpandedColor) }
    private val collapsingColor: Int by lazy {
        context.resolveAttributeData(R.attr.indexTopCollapsingColor)
    }

    private val indexTopExpandedTitleColor: Int by lazy {
        context.resolveAttributeData(R.attr.indexTopExpandedTitleColor)
    }
    private val collapsingTitleColor: Int by lazy {
        context.resolveAttributeData(R.attr.indexTitleColor)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_index_flash_chat_top_title, this, true)
        (context as? Activity)?.let {
            val statusBarHeight = ImmersiveHelper.getStatusBarHeight(it)
            updatePadding(top = statusBarHeight)
        }
        (getCachedView(R.id.flashChat) as TextView).setOnClickListener {
            // Navigation happens only when the login check passes, but the click is tracked either
            // way.
            if (LoginChecker.checkLogin(this)) {
                findNavController()?.navigate(AppDirections.toFlashCard())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        hasSized = true
        // Re-applies the offset stored by any earlier call that returned early.
        applyTransition(lastTransY)
    }

    fun setOnSizeChangedListener(listener: (() -> Unit)) {
        sizeChangedListener = listener
    }

    fun applyTransition(transY: Float) {
        lastTransY = transY
        if (!hasSized) {
            return
        }
        // Runs on every applied call, not only after a size change, and before any child is moved.
        sizeChangedListener()

        when {
            // Past the range, the view is translated opposite to the scroll so it stays pinned:
            // with effectRange 30 and transY −50, translationY is 20.
            transY < -effectRange -> {
                // 超过了tab，固定住布局
                translationY = -transY - effectRange
                (getCachedView(R.id.title) as TextView).apply {
                    this.paint.isFakeBoldText = false
                    this.translationY = titleShift
                }
                (getCachedView(R.id.flashChat) as TextView).translationY = titleShift
                getCachedView(R.id.underline)!!.alpha = 1f
            }
            transY >= 0 -> {
                // 标题栏需要展开
                translationY = 0f
                (getCachedView(R.id.title) as TextView).apply {
                    this.translationY = 0f
                    this.paint.isFakeBoldText = true
                }
                (getCachedView(R.id.flashChat) as TextView).translationY = 0f
                getCachedView(R.id.underline)!!.alpha = 0f
            }
            else -> {
                // 功能区域下移
                translationY = 0f
                val consume = transY - 0
                // Runs from 0 to 1 inside the range: transY −15 with effectRange 30 gives 0.5, so
                // the texts move half of titleShift and the underline is half visible.
                val progress = -consume / effectRange
                (getCachedView(R.id.title) as TextView).apply {
                    this.paint.isFakeBoldText = false
                    this.translationY = titleShift * progress
                }
                (getCachedView(R.id.flashChat) as TextView).translationY = titleShift * progress
                getCachedView(R.id.underline)!!.alpha = progress
            }
        }

        // The same fraction as progress, clamped to 1 when pinned and to 0 when expanded, so the
        // colors stop changing outside the range.
        val alpha = min(1f, -transY / effectRange)
            .coerceAtLeast(0f)
        // ArgbEvaluator.evaluate returns Any, so the result is cast back to a packed color Int.
        val color = argbEvaluator.evaluate(alpha, expandedColor, collapsingColor) as Int
        setBackgroundColor(color)

        val titleTextColor = argbEvaluator.evaluate(
            alpha, indexTopExpandedTitleColor, collapsingTitleColor
        ) as Int
        (getCachedView(R.id.title) as TextView).setTextColor(titleTextColor)
        (getCachedView(R.id.flashChat) as TextView).setTextColor(titleTextColor)
    }

    // Finds a child view by id, remembering every view that was found.
    public fun getCachedView(id: Int): View? {
        var actualView = viewCache[id]
        if (actualView == null) {
            // A missing view returns null without being cached. Because nothing ever clears the
            // cache, a child that is replaced later would still resolve to the old view.
            actualView = findViewById<View>(id) ?: return null
            viewCache[id] = actualView
        }
        return actualView
    }
}

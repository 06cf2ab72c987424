// Stand-in for Spotlight 1.x (not served; obfuscated names as SpotlightHelper calls them): an overlay over the activity showing one target's view at a time.
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.takusemba.spotlight.b.b_2

/** Spotlight: with(activity), overlay colour, duration, animation, targets, closed on touch outside, listener. */
class e private constructor(private val activity: Activity) {
    companion object {
        @JvmStatic
        fun M(activity: Activity) = e(activity)
    }

    private var overlayColor = 0
    private var targets = ArrayDeque<b_2>()
    private var closeOnTouchOutside = false
    private var listener: c? = null
    private var overlay: FrameLayout? = null

    fun nX(colorRes: Int) = apply { overlayColor = ContextCompat.getColor(activity, colorRes) }

    fun bg(duration: Long) = this

    fun c(interpolator: TimeInterpolator) = this

    fun a(vararg target: b_2) = apply { targets.addAll(target) }

    fun ep(closed: Boolean) = apply { closeOnTouchOutside = closed }

    fun a(listener: c) = apply { this.listener = listener }

    fun start() {
        val root = activity.window.decorView as ViewGroup
        overlay = FrameLayout(activity).apply {
            setBackgroundColor(overlayColor)
            isClickable = true
            setOnClickListener { if (closeOnTouchOutside) aIY() }
        }
        root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        listener?.onStarted()
        showNext()
    }

    private fun showNext() {
        val o = overlay ?: return
        o.removeAllViews()
        val target = targets.firstOrNull() ?: return aIZ()
        target.overlay?.let { o.addView(it) }
    }

    /** Closes the current target and shows the next, or ends when none is left. */
    fun aIY() {
        targets.removeFirstOrNull()
        showNext()
    }

    /** Ends the spotlight. */
    fun aIZ() {
        val o = overlay ?: return
        overlay = null
        (o.parent as? ViewGroup)?.removeView(o)
        listener?.St()
    }
}

package io.belvinor.android.sdk.ktx.view

import android.view.View

/**
 * Runs [action] once, the next time the view is detached from its window.
 */
fun View.doOnDetach(action: (View) -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {}

        override fun onViewDetachedFromWindow(view: View) {
            view.removeOnAttachStateChangeListener(this)
            action(view)
        }
    })
}

/**
 * Shows the view when [predicate] holds and hides it (GONE) otherwise; returns the view only when
 * it is shown, e.g. `tv.visibleIf { text.isNotEmpty() }?.let { it.text = text }`.
 */
inline fun <T : View> T.visibleIf(predicate: () -> Boolean): T? {
    val visible = predicate()
    visibility = if (visible) View.VISIBLE else View.GONE
    return if (visible) this else null
}

/**
 * Sets the layout width and/or height (pixels) that are given; the other keeps its value.
 */
fun <T : View> T.setSize(width: Int? = null, height: Int? = null): T {
    val params = layoutParams ?: android.view.ViewGroup.LayoutParams(
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    )
    width?.let { params.width = it }
    height?.let { params.height = it }
    layoutParams = params
    return this
}

/**
 * Reads the view's [styleable] attributes from [attrs] in [block], then recycles the array.
 */
fun View.useAttrs(attrs: android.util.AttributeSet?, styleable: IntArray, block: android.content.res.TypedArray.() -> Unit) {
    val array = context.obtainStyledAttributes(attrs, styleable)
    try {
        array.block()
    } finally {
        array.recycle()
    }
}

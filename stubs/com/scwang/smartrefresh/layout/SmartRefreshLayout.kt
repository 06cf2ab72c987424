// Stand-in for SmartRefreshLayout 1.x (not served): pulling its content down past the top calls the listener.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.b.d

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {

    private var listener: d? = null
    private var downY = 0f

    /** True from a pull until [finishRefresh]. */
    var isRefreshing = false
        private set

    fun setOnRefreshListener(listener: d?): SmartRefreshLayout = apply { this.listener = listener }

    /** Refreshes as a pull would. */
    fun autoRefresh(): Boolean {
        if (isRefreshing) return false
        isRefreshing = true
        listener?.a(this)
        return true
    }

    override fun finishRefresh(): RefreshLayout = apply { isRefreshing = false }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.y
        val child = getChildAt(0)
        // No header is dragged down, unlike the library: a move of more than 120 raw pixels down
        // while the first child can't scroll up is intercepted, and releasing past that distance
        // refreshes.
        return ev.actionMasked == MotionEvent.ACTION_MOVE && ev.y - downY > PULL && child?.canScrollVertically(-1) != true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && event.y - downY > PULL) autoRefresh()
        return true
    }

    private companion object {
        const val PULL = 120f
    }
}

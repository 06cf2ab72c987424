package io.belvinor.android.sdk.watcher.core.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

/**
 * One page of the floating board. Its view is built once and moves between pagers.
 */
abstract class DebugModuleView {

    private var view: View? = null

    fun attach(context: Context) {
        if (view == null) {
            view = onCreateView(context)
        }
    }

    /**
     * Builds the view if needed and takes it out of the pager that showed it before.
     */
    fun attachTo(pager: ViewPager) {
        attach(pager.context)
        (getView().parent as? ViewGroup)?.removeView(getView())
    }

    fun getView(): View = checkNotNull(view) { "${title()} is not attached" }

    abstract fun title(): String

    /**
     * True while the page is the one shown; a page may then start work it stops afterwards.
     */
    open fun setActive(active: Boolean) {}

    protected abstract fun onCreateView(context: Context): View
}

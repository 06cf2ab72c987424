/*
 * Builds the board's first page from two text views followed by the shortcut views that the
 * Watcher registry holds. The FPS counter and memory monitor are created along with the view and
 * run only between setActive(true) and setActive(false), so they stop when another page is shown.
 */
package io.belvinor.android.sdk.watcher.core.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.belvinor.android.sdk.watcher.core.Watcher
import io.belvinor.android.sdk.watcher.core.monitor.FpsCounter
import io.belvinor.android.sdk.watcher.core.monitor.MemoryMonitor

/**
 * The board's own first page: frame rate and memory while shown, and the shortcut views.
 */
class DebugModuleViewImpl : DebugModuleView() {

    /**
     * Null until onCreateView runs; until then the safe calls in setActive do nothing.
     */
    private var fpsCounter: FpsCounter? = null
    private var memoryMonitor: MemoryMonitor? = null

    override fun title(): String = "Overview"

    override fun onCreateView(context: Context): View {
        val fpsView = TextView(context)
        val memoryView = TextView(context)
        fpsCounter = FpsCounter(fpsView)
        memoryMonitor = MemoryMonitor(memoryView)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(fpsView)
            addView(memoryView)
            // Registry views are added as they are; addView throws for a view that already has a
            // parent, which this code avoids only because attach builds the page once.
            Watcher.Registry.shortcutViews.forEach { addView(it) }
        }
    }

    /**
     * Starts and stops both monitors together, so they always run for the same period.
     */
    override fun setActive(active: Boolean) {
        if (active) {
            fpsCounter?.start()
            memoryMonitor?.start()
        } else {
            fpsCounter?.stop()
            memoryMonitor?.stop()
        }
    }
}

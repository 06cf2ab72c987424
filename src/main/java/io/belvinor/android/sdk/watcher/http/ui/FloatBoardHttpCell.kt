/*
 * Shows captured requests as one page of the floating board. The RecyclerView is built once
 * through DebugModuleView. setActive subscribes to the capture DAO while the page is shown and
 * disposes the subscription when it is hidden, and each emitted list replaces the adapter's data.
 */
package io.belvinor.android.sdk.watcher.http.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.sdk.watcher.core.view.DebugModuleView
import io.belvinor.android.sdk.watcher.http.room.FloatHttpDatabase
import io.reactivex.disposables.Disposable

/**
 * The board's page of captured requests, newest first; it follows the captures while shown.
 */
class FloatBoardHttpCell : DebugModuleView() {

    /**
     * Created with the cell, so it keeps its last list between activations.
     */
    private val adapter = HttpCaptureAdapter()

    private var disposable: Disposable? = null

    override fun title(): String = "Network"

    override fun onCreateView(context: Context): View = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        it.adapter = adapter
    }

    override fun setActive(active: Boolean) {
        // The earlier subscription is disposed first, so repeated activation leaves a single
        // subscriber.
        disposable?.dispose()
        disposable = if (active) {
            // The DAO holds a copy of each capture, listed newest requestTime first, and emits the
            // current list at once on the main thread.
            FloatHttpDatabase.instance.captureDao.getCaptures().subscribe { adapter.data = it }
        } else {
            null
        }
    }
}

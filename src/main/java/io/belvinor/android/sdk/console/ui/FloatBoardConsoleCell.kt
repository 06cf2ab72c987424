/*
 * Shows console entries as one page of the floating board. The RecyclerView is built once through
 * DebugModuleView. setActive ties a DAO subscription to whether the page is shown: activating
 * subscribes and pushes each list into the adapter, and deactivating disposes it, so a hidden page
 * gets no updates.
 */
package io.belvinor.android.sdk.console.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.sdk.console.room.FloatConsoleDatabase
import io.belvinor.android.sdk.watcher.core.view.DebugModuleView
import io.reactivex.disposables.Disposable

/**
 * The board's page of console entries, newest first; it follows the entries while shown.
 */
class FloatBoardConsoleCell : DebugModuleView() {

    /**
     * Created with the cell, so it keeps its last list between activations, and the view built
     * later just attaches it.
     */
    private val adapter = ConsoleAdapter()

    private var disposable: Disposable? = null

    override fun title(): String = "Console"

    override fun onCreateView(context: Context): View = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        it.adapter = adapter
    }

    override fun setActive(active: Boolean) {
        // The earlier subscription is disposed first, so calling setActive(true) twice still
        // leaves a single subscriber.
        disposable?.dispose()
        disposable = if (active) {
            // The first emission is the current list, so the page is current as soon as it is
            // activated.
            FloatConsoleDatabase.get().floatConsoleDao().getAll().subscribe { adapter.data = it }
        } else {
            null
        }
    }
}

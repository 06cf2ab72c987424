/*
 * Fills the shared list screen with every stored console entry. Once the view exists, update
 * subscribes to the in-memory DAO, and each list it emits, newest first, replaces the adapter's
 * data, which diffs it against the previous list.
 */
package io.belvinor.android.sdk.console.ui

import io.belvinor.android.sdk.console.ConsoleData
import io.belvinor.android.sdk.console.room.FloatConsoleDatabase
import io.belvinor.android.sdk.watcher.core.view.BaseListFragment
import io.belvinor.android.sdk.watcher.core.view.DiffListAdapter
import io.reactivex.disposables.Disposable

/**
 * All console entries, full screen; opened from the console's notification.
 */
class DebugConsoleQueryFragment : BaseListFragment<ConsoleData>() {

    private var disposable: Disposable? = null

    /**
     * Reuses the board's row adapter, so both screens show entries the same way.
     */
    override fun createAdapter(): DiffListAdapter<*, ConsoleData> = ConsoleAdapter()

    override fun update() {
        // getAll delivers on the main thread and emits the current list first, so the screen fills
        // at once.
        disposable = FloatConsoleDatabase.get().floatConsoleDao().getAll().subscribe { adapter.data = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription so the DAO's processor stops feeding this fragment's adapter.
        disposable?.dispose()
    }

    override fun title(): String = "Console"
}

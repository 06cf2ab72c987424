/*
 * Gives each debug module's full list screen the same form: a RecyclerView with a vertical layout,
 * filled by the subclass's adapter. After the view is created, it sets the activity title from
 * title() and calls update(), where the subclass starts pushing lists into adapter.
 */
package io.belvinor.android.sdk.watcher.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A full-screen list of what a debug module recorded; [update] starts feeding [adapter].
 */
abstract class BaseListFragment<T> : Fragment() {

    lateinit var recyclerView: RecyclerView
        private set

    /**
     * Created on first use and kept for the fragment's life, so a recreated view reattaches the
     * same adapter and its data.
     */
    val adapter: DiffListAdapter<*, T> by lazy { createAdapter() }

    abstract fun createAdapter(): DiffListAdapter<*, T>

    abstract fun update()

    abstract fun title(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity is null only while the fragment is detached, and the title is then skipped.
        activity?.title = title()
        // Runs each time a view is created, after the adapter is attached, so a subclass that
        // subscribes here subscribes again for each new view.
        update()
    }
}

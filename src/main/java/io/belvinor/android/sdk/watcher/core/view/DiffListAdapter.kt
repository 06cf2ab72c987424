/*
 * Turns list assignment into row updates. The setter of data keeps the old list, stores the new
 * one, diffs the two with DiffUtil and dispatches the inserts, removals, moves and changes to this
 * adapter. Subclasses supply item identity and content equality for the diff, plus holder creation
 * and binding.
 */
package io.belvinor.android.sdk.watcher.core.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows follow [data]: a new list is compared with the old one and only the
 * rows that changed are updated.
 */
abstract class DiffListAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {

    var data: List<T> = emptyList()
        set(value) {
            val old = field
            // The field is replaced before dispatching, so getItemCount and binding already see
            // the new list when the updates arrive.
            field = value
            // The diff runs synchronously on the caller's thread; the DAO streams deliver on the
            // main thread, where RecyclerView expects its updates.
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = value.size
                // Identity decides whether a row moves or is removed and inserted; contents are
                // compared only for pairs that match here.
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    areItemsTheSame(old[oldPosition], value[newPosition])
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    areContentsTheSame(old[oldPosition], value[newPosition])
            }).dispatchUpdatesTo(this)
        }

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun createHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bindHolder(holder: VH, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = bindHolder(holder, position)

    /**
     * Reads the current list, so it changes with each assignment to data.
     */
    override fun getItemCount(): Int = data.size
}

/*
 * Shows console entries as plain text rows on top of DiffListAdapter. The two comparison methods
 * let a new list update only the rows that changed, and each bound row shows the entry's type and
 * content passed through FloatConsole.highlight.
 */
package io.belvinor.android.sdk.console.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.sdk.console.ConsoleData
import io.belvinor.android.sdk.console.FloatConsole
import io.belvinor.android.sdk.watcher.core.view.DiffListAdapter

/**
 * One row per entry: its type, then its content with the configured match highlighted.
 */
class ConsoleAdapter : DiffListAdapter<ConsoleAdapter.Holder, ConsoleData>() {

    /**
     * Rows are matched by entry id, so an entry stored again under the same id keeps its row
     * instead of being removed and inserted.
     */
    override fun areItemsTheSame(oldItem: ConsoleData, newItem: ConsoleData) = oldItem.id == newItem.id

    /**
     * Only content and type are compared, so a change in any other field, such as ts, does not
     * rebind the row.
     */
    override fun areContentsTheSame(oldItem: ConsoleData, newItem: ConsoleData) =
        oldItem.content == newItem.content && oldItem.type == newItem.type

    /**
     * Each row is a bare TextView built in code, with no layout resource.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun bindHolder(holder: Holder, position: Int) {
        val data = data[position]
        // Type and content are joined with " | " before highlighting, so a match can fall in
        // either part.
        holder.text.text = FloatConsole.highlight("${data.type} | ${data.content}")
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}

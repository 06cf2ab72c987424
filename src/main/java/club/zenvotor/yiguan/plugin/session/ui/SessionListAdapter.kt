/*
 * A paged adapter for SessionRecord rows. It diffs new pages with DIFF, matching rows by id and
 * rebinding a row whose record is no longer equal. Each bind fills three text views and sets a
 * click that hands the record's id and type to ChatNavigator.
 */
package club.zenvotor.yiguan.plugin.session.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.utils.inflate

/** The rows of a session list: each session's title, its last message and its unread count; a row opens its chat. */
class SessionListAdapter : PagedListAdapter<SessionRecord, SessionListAdapter.SessionHolder>(DIFF) {

    /** The manager of the hosting page, set while its view exists. */
    var fragmentManager: FragmentManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SessionHolder(parent.inflate(R.layout.item_session))

    override fun onBindViewHolder(holder: SessionHolder, position: Int) {
        // A null item is a placeholder not yet loaded; the holder keeps its earlier content until
        // the item arrives and is rebound.
        val record = getItem(position) ?: return
        holder.title.text = record.getTitle()
        // A null last message shows as empty text.
        holder.content.text = record.lastMessage.orEmpty()
        holder.unread.text = record.unread.toString()
        // A count of zero or less hides the badge; for example, unread 3 shows "3" and unread 0
        // hides it.
        holder.unread.visibility = if (record.unread > 0) View.VISIBLE else View.GONE
        // The listener captures this record, so each rebind replaces it with the current one.
        holder.itemView.setOnClickListener { ChatNavigator.openSession(it.context, record.id, record.type) }
    }

    class SessionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.sessionTitle)
        val content: TextView = view.findViewById(R.id.sessionContent)
        val unread: TextView = view.findViewById(R.id.sessionUnread)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SessionRecord>() {
            override fun areItemsTheSame(oldItem: SessionRecord, newItem: SessionRecord) = oldItem.id == newItem.id
            // Relies on SessionRecord's equals, so only the fields it compares cause a rebind.
            override fun areContentsTheSame(oldItem: SessionRecord, newItem: SessionRecord) = oldItem == newItem
        }
    }
}

/*
 * Binds one template row: a template with a null or empty id shows the empty placeholder. Any
 * other template shows its name in a content view, and tapping that view passes the template to
 * the adapter's callback.
 */
package club.zenvotor.yiguan.ui.chatroom.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.ChatRoomTemplate

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.extensions.LayoutContainer

class ChatRoomTemplateHolder(override val containerView: View, private val onItemClickListener: (ChatRoomTemplate) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: ChatRoomTemplate) {
        if (item.id.isNullOrEmpty()) {
            containerView.findViewById<TextView>(R.id.content).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.empty).visibility = View.VISIBLE
        } else {
            containerView.findViewById<TextView>(R.id.content).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.empty).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.content).text = item.name
            // The listener is set only in this branch; a placeholder row keeps its hidden content
            // view with whatever listener it had.
            containerView.findViewById<TextView>(R.id.content).setOnClickListener(View.OnClickListener { onItemClick(this, item, it) })
        }
    }

    private fun onItemClick(holder: ChatRoomTemplateHolder, item: ChatRoomTemplate, view: View) {
        // The callback runs before the click is tracked.
        holder.onItemClickListener.invoke(item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Binds one room category banner: the banner image is loaded into the chat view, and tapping it
 * navigates to the chat room list for that category's id and name.
 */
package club.zenvotor.yiguan.ui.chatroom.holder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.data.net.model.ChatRoom
import club.zenvotor.yiguan.utils.ImageLoader
import club.zenvotor.yiguan.utils.findNavController

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.extensions.LayoutContainer

class RoomCategoryHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: ChatRoom) {
        containerView.findViewById<ImageView>(R.id.chat).setOnClickListener(View.OnClickListener { onItemClick(this, item, it) })
        ImageLoader.loadImage(containerView.findViewById<ImageView>(R.id.chat), item.banner)
    }

    private fun onItemClick(holder: RoomCategoryHolder, item: ChatRoom, view: View) {
        // If no NavController is found the navigation is skipped, but the click is still tracked
        // below.
        holder.itemView.findNavController()?.navigate(AppDirections.toChatRoomList(item.id, item.name))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Fills one chat room card from a ChatRoomItem. It sets the card's color, number, owner level,
 * badges, title, member gender icons, full marker and scrolling chat lines. A tap opens the room
 * through ChatNavigator only when the login check passes, and the click is tracked either way.
 * bindMembers builds the member icons as one span string, capped at maxMemberIcons.
 */
package club.zenvotor.yiguan.ui.chatroom.holder

import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.ChatRoomItem
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.chatroom.WheelView
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.extensions.LayoutContainer

import kotlin.math.abs

class ChatRoomItemHolder(override val containerView: View, private val category: String) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val backgrounds = listOf(
        R.drawable.shape_flash_chat_room_yellow,
        R.drawable.shape_flash_chat_room_orange,
        R.drawable.shape_flash_chat_room_red,
        R.drawable.shape_flash_chat_room_green,
        R.drawable.shape_flash_chat_room_blue,
        R.drawable.shape_flash_chat_room_cyan,
        R.drawable.shape_flash_chat_room_purple
    )

    private val maxMemberIcons = 6

    fun bind(item: ChatRoomItem) {
        // The room id picks a stable background color
        itemView.setBackgroundResource(backgrounds[abs(item.id.hashCode() % backgrounds.size)])
        containerView.setOnClickListener(View.OnClickListener { onItemClick(this, item, it) })
        containerView.findViewById<TextView>(R.id.num).text = "#" + item.number
        val lvView = containerView.findViewById<TextView>(R.id.lv)
        // A level of 0 or below hides the badge instead of showing V0.
        if (item.ownerMCLevel > 0) {
            lvView.text = "V" + item.ownerMCLevel
            lvView.visibility = View.VISIBLE
        } else {
            lvView.visibility = View.GONE
        }
        // The girl badge is hidden for every room, whatever the item holds.
        containerView.findViewById<TextView>(R.id.girl).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.hold).visibility = if (item.joinType == 2) View.VISIBLE else View.GONE
        containerView.findViewById<ImageView>(R.id.mc).visibility = if (item.category == 1) View.VISIBLE else View.GONE
        containerView.findViewById<TextView>(R.id.content).text = item.name
        bindMembers(item)
        containerView.findViewById<TextView>(R.id.full).visibility = if (item.isFull) View.VISIBLE else View.GONE
        containerView.findViewById<WheelView>(R.id.wheel).setData(item.chats ?: emptyList())
    }

    private fun onItemClick(holder: ChatRoomItemHolder, item: ChatRoomItem, view: View) {
        if (LoginChecker.isLoggedIn(holder.itemView)) {
            // A game room is opened as game whatever its category; otherwise category 0 maps to
            // text, 1 to audio and any other value to an empty string.
            ChatNavigator.openChatRoom(holder.itemView.context, item.id, if (item.isGame) "game" else if (item.category == 0) "text" else if (item.category == 1) "audio" else "", 2)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bindMembers(item: ChatRoomItem) {
        val members = SpannableBuilder()
        var count = 0
        item.members?.forEach {
            // return@forEach skips only this member, so iteration runs to the end but adds nothing
            // once six icons are counted.
            if (count >= maxMemberIcons) return@forEach
            when (it.gender) {
                1 -> {
                    DisplayUtils.getBoundedDrawable(R.drawable.ic_user_sex_icon_male_white_8_9)?.let {
                        members.appendSpan("♂", ImageSpan(it))
                    }
                    // The count rises even when the drawable is null and no icon is added.
                    ++count
                }
                2 -> {
                    DisplayUtils.getBoundedDrawable(R.drawable.ic_user_sex_icon_female_white_8_9)?.let {
                        members.appendSpan("♀", ImageSpan(it))
                    }
                    ++count
                }
            }
            // Spacer after every member icon
            DisplayUtils.getBoundedDrawable(R.drawable.ic_transparent_4)?.let {
                // Members with a gender other than 1 or 2 still get this spacer.
                members.appendSpan(" ", ImageSpan(it))
            }
        }
        // Six counted icons are enough for the more icon, so a room with exactly six gendered
        // members also shows it.
        if (count >= maxMemberIcons) {
            DisplayUtils.getBoundedDrawable(R.drawable.ic_room_icon_more)?.let {
                members.appendSpan("more", ImageSpan(it))
            }
        }
        containerView.findViewById<TextView>(R.id.gender).text = members
    }
}

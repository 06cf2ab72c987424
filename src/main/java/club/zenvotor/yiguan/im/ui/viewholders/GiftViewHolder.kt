/*
 * Binds a gift-claim row: the sender's avatar without a badge argument, the text "<nickname> 领取了
 * ", and the fans badge view styled from sender fields. The badge view's visibility is never
 * changed here.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.LiveFansBadgeView

open class GiftViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

    fun bindGift(item: RoomMsgEntity) {
        val sender = item.sender
        bindSenderAvatar(sender, true, false)
        itemView.findViewById<TextView>(R.id.tvContent).text = "${item.sender.nickname} 领取了 "
        val view = itemView.findViewById<LiveFansBadgeView>(R.id.fansBadge)
        // A missing level falls back to 1, and a missing name or color falls back to an empty
        // string.
        view.setBadge(sender.badgeName.orEmpty(), sender.badgeLevel ?: 1)
        view.setThemeColor(sender.badgeColor.orEmpty())
    }
}

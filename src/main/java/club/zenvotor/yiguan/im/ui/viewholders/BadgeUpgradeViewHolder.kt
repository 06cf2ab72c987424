/*
 * Shows a room message that the sender's fans badge was upgraded, with the sender's avatar, a text
 * line and a badge view filled from the sender's badge fields.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.LiveFansBadgeView

open class BadgeUpgradeViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

  fun bind(item: RoomMsgEntity) {
    val sender = item.sender

    bindSenderAvatar(sender, true, false)

    containerView!!.findViewById<TextView>(R.id.tvContent).text = item.sender.nickname + " 徽章升级至 "
    val fansBadge = containerView!!.findViewById<LiveFansBadgeView>(R.id.fansBadge)

    // Missing badge data falls back to an empty name and level 1.
    fansBadge.setBadge(sender.badgeName ?: "", sender.badgeLevel ?: 1)

    fansBadge.setThemeColor(sender.badgeColor ?: "")
  }
}

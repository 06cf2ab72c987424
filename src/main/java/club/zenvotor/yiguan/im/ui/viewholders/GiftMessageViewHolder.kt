/*
 * Shows a room message that the sender gave a gift: the nickname, then the text with the gift
 * content in a highlight colour, and a gift icon that Glide loads from the message's extra field.
 * The two text views are bound lazily through bindView.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder
import com.bumptech.glide.Glide

open class GiftMessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
  val mTvNickName: TextView  by bindView(R.id.tv_room_msg_nickname)
  val mTvContent: TextView  by bindView(R.id.tv_room_content)

  fun bind(item: RoomMsgEntity) {
    bindSenderAvatar(item.sender, true, false)

    mTvNickName.text = item.sender.nickname

    mTvContent.text = SpannableBuilder().apply {
      append("赠送了 ")
      // A null content is shown as an empty coloured span instead of failing.
      appendSpan(item.content ?: "", ForegroundColorSpan(DisplayUtils.getColor(R.color.color_ffc460)))
    }

    Glide.with(itemView)
      .load(item.extra)
      .into(containerView!!.findViewById<ImageView>(R.id.ivGiftIcon))
  }
}

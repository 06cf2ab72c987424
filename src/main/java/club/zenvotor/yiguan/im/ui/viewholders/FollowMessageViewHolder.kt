/*
 * Shows the room message that a user followed the host: the sender's nickname in white, then fixed
 * text. The nickname is a SenderClickSpan. Tapping it posts a UserAvatarClickEvent on the default
 * EventBus with the sender's uid, nickname, gender, avatar and isReal flag, and records the click
 * with the analytics helper.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus

open class FollowMessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

  fun bind(item: RoomMsgEntity) {
    val sender = item.sender

    bindSenderAvatar(sender, true, false)

    // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, and the
    // nickname would not respond.
    containerView!!.findViewById<TextView>(R.id.tvFollowContent).movementMethod = LinkMovementMethod.getInstance()
    containerView!!.findViewById<TextView>(R.id.tvFollowContent).text = SpannableBuilder().apply {
      appendSpan(item.sender.nickname, ForegroundColorSpan(DisplayUtils.getColor(R.color.white)), SenderClickSpan(sender))
      append(" 关注了主播")
    }
  }

  /**
   * Holds only the sender, so the same span type can be reused for any message.
   */
  class SenderClickSpan(private val sender: EmbeddedSender) : ClickableSpan() {

    override fun onClick(widget: View) {
      EventBus.getDefault().post(UserAvatarClickEvent(sender.uid, sender.nickname, sender.gender, sender.avatar, sender.isReal))

      SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    /**
     * Overrides the default link look with no underline and white text, so the span matches the
     * colour span applied with it.
     */
    override fun updateDrawState(ds: TextPaint) {
      ds.setUnderlineText(false)
      ds.color = DisplayUtils.getColor(R.color.white)
    }
  }
}

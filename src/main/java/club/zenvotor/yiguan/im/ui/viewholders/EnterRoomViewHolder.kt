/*
 * Renders a notice row for a user entering the room. The sender's avatar is bound through the base
 * holder. The text line shows the sender's nickname as a white, clickable span, followed by a
 * fixed phrase. Tapping the nickname posts a UserAvatarClickEvent on the default EventBus with the
 * sender's uid, nickname, gender, avatar and isReal fields, and then reports the click to the
 * analytics helper.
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
import club.zenvotor.yiguan.utils.SpannableBuilder
import club.zenvotor.yiguan.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus

open class EnterRoomViewHolder(
    itemView: View,
) : BaseMessageViewHolder(itemView) {

    fun bindEnterRoom(entity: RoomMsgEntity) {
        val contentSender: EmbeddedSender = entity.sender
        bindSenderAvatar(contentSender, true, false)

        itemView.findViewById<TextView>(R.id.tvEnterText).apply {
            // A ClickableSpan only gets onClick when the TextView has LinkMovementMethod; without
            // it the nickname would still show but ignore taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        itemView.findViewById<TextView>(R.id.tvEnterText).also { textView ->
            val enterDisplayContent = SpannableBuilder().let { spanBuilder ->
                spanBuilder.appendSpan(entity.sender.nickname,
                    ForegroundColorSpan(DisplayUtils.getColor(R.color.white)),
                    EmbeddedSenderSpan(contentSender)
                )
                spanBuilder.append(" 进入了直播间")
            }
            textView.text = enterDisplayContent
        }
    }


    /**
     * Holds the sender captured at bind time, so a tap reports the user whose name was drawn.
     */
    class EmbeddedSenderSpan(
        private val sender: EmbeddedSender,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            EventBus.getDefault()
                .post(
                    UserAvatarClickEvent(
                        sender.uid,
                        sender.nickname,
                        sender.gender,
                        sender.avatar,
                        sender.isReal)
                )
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * ClickableSpan by default underlines the text and paints it in the link colour.
         * Overriding both keeps the nickname white and without an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = DisplayUtils.getColor(R.color.white)
        }
    }
}

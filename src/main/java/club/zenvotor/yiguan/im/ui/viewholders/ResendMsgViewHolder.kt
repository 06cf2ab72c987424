/*
 * Message row that can resend a message. It reuses MessageViewHolder's letter and room-message
 * binding, then adds a resend control and a sending spinner driven by the message status, and
 * switches the bubble to the self background. Tapping resend hands the bound letter or room
 * message, untyped, to the constructor's listener, which must tell the two apart. The gender icon
 * beside the nickname is suppressed.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 可重发的消息
 */
class ResendMsgViewHolder(
    itemView: View,
    private val resendListener: (Any) -> Unit // 可以是重发消息Letter或RoomMsg
) : MessageViewHolder(itemView) {

    private val mTvResend: TextView by bindView(R.id.tv_resend)
    private val mPBSending: ProgressBar by bindView(R.id.pb_sending)

    override fun bindLetterContent(item: LetterEntity) {
        super.bindLetterContent(item)
        mTvResend.setOnClickListener { onLetterResendClick(item, it) }
        // Resend shows only for sendFailed and the spinner only for sending, so the two are never
        // visible together; any other status hides both.
        mTvResend.visibility =
            if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
        // Runs after super so it replaces the customer background that the base binding set.
        mTvContent.setBackgroundResource(
            itemView.context.resolveAttributeResourceId(R.attr.chatItemSelfBackground)
        )
    }

    private fun onLetterResendClick(letter: LetterEntity, v: View) {
        resendListener(letter)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Mirrors the letter path, except that the listener receives the RoomMsgEntity.
     */
    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        super.bindRoomMsgContent(item)
        mTvResend.setOnClickListener { onRoomMsgResendClick(item, it) }
        mTvResend.visibility =
            if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
        mTvContent.setBackgroundResource(
            itemView.context.resolveAttributeResourceId(R.attr.chatItemSelfBackground)
        )
    }

    private fun onRoomMsgResendClick(msg: RoomMsgEntity, v: View) {
        resendListener(msg)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Null leaves the nickname's right-hand drawable empty in bindNameAndLevel, so these rows show
     * no gender icon.
     */
    override fun getGenderDrawable(item: RoomMsgEntity): Drawable? {
        return null
    }
}

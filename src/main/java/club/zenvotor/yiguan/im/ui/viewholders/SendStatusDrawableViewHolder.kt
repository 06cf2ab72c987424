/*
 * Extends the emoticon message row with a resend button and a sending spinner driven by the
 * message's status, for both private letters and room messages. Each bind first lets the parent
 * fill in the content, then points the resend button at the item just bound, so a recycled row
 * resends only the message it now shows. The callback receives the entity itself as Any, so the
 * caller must tell letters from room messages. Room messages get no gender drawable.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 带重发按钮和发送进度的消息，不显示性别图标
 */
class SendStatusDrawableViewHolder(itemView: View, private val resendListener: (Any) -> Unit): EmoticonMessageViewHolder(itemView) {

    private val mTvResend by bindView<TextView>(R.id.tv_resend)
    private val mPBSending by bindView<ProgressBar>(R.id.pb_sending)

    override fun bindLetterContent(item: LetterEntity) {
        super.bindLetterContent(item)
        mTvResend.setOnClickListener { view ->
            resendListener(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // At most one of the two views shows: sendFailed shows only the resend button, sending
        // shows only the bar, and any other status hides both.
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        super.bindRoomMsgContent(item)
        mTvResend.setOnClickListener { view ->
            resendListener(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
    }

    override fun getGenderDrawable(item: RoomMsgEntity): Drawable? = null
}

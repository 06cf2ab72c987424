/*
 * Adds send-state controls to the clover message row for both letters and room messages. After the
 * parent binds the content, each bind replaces the resend listener with one that captures the
 * current entity. That listener passes the entity to the callback as Any and logs the click for
 * analytics. The resend button appears only for sendFailed and the progress bar only for sending,
 * so any other status shows neither.
 */
package club.zenvotor.yiguan.im.ui.viewholders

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
 * 带重发按钮和发送进度的消息
 */
class SendStatusViewHolder(itemView: View, private val resendListener: (Any) -> Unit): CloverMessageViewHolder(itemView) {

    private val mTvResend by bindView<TextView>(R.id.tv_resend)
    private val mPBSending by bindView<ProgressBar>(R.id.pb_sending)

    override fun bindLetterContent(item: LetterEntity) {
        super.bindLetterContent(item)
        // Set again on every bind because setOnClickListener replaces the previous listener, so a
        // reused row never keeps a listener holding a message it showed earlier.
        mTvResend.setOnClickListener { view ->
            resendListener(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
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
}

/*
 * Wraps the chat text message row with a resend button and a sending progress bar whose visibility
 * follows the message status. For letters and room messages alike, the parent binds the content
 * first. This class then installs a fresh click listener that captures the current item, so the
 * callback receives whichever LetterEntity or RoomMsgEntity the row now shows. Room messages also
 * have the nickname's side drawables removed.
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
 * 带重发按钮和发送进度的消息，房间消息的昵称不带图标
 */
class SendStatusIconViewHolder(itemView: View, private val resendListener: (Any) -> Unit): ChatMessageViewHolder(itemView) {

    private val mTvResend by bindView<TextView>(R.id.tv_resend)
    private val mPBSending by bindView<ProgressBar>(R.id.pb_sending)
    override fun bindLetterContent(item: LetterEntity) {
        super.bindLetterContent(item)
        mTvResend.setOnClickListener { view ->
            resendListener(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        super.bindRoomMsgContent(item)
        // Must follow super so the drawables the parent set are the ones cleared.
        mTvNickName.setCompoundDrawables(null, null, null, null)
        mTvResend.setOnClickListener { view ->
            resendListener(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // For example, sendFailed gives a visible resend button and a GONE progress bar; any
        // status besides sendFailed and sending hides both.
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
    }

}

/*
 * Adds a resend button and a sending progress bar to group message rows, but only when a letter is
 * bound; room messages are left entirely to GroupViewHolder. The letter bind lets the parent fill
 * the row and points the resend listener at the current letter. It then shows the button or the
 * bar from the status and finally hides the nickname.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.models.MsgStatus
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 带重发按钮和发送进度的消息，私信中隐藏昵称
 */
class SendStatusNicknameViewHolder(itemView: View, private val resendListener: (Any) -> Unit): GroupViewHolder(itemView) {

    private val mTvResend by bindView<TextView>(R.id.tv_resend)
    private val mPBSending by bindView<ProgressBar>(R.id.pb_sending)
    private val mNickname by bindView<TextView>(R.id.tv_room_msg_nickname)

    override fun bindLetterContent(item: LetterEntity) {
        super.bindLetterContent(item)
        mTvResend.setOnClickListener { view ->
            resendListener(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
        // Set after super so it wins over any nickname visibility the parent applied.
        mNickname.visibility = View.GONE
    }
}

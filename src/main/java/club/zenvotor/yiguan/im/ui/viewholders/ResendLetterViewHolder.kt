/*
 * Adds the same resend and sending controls as own messages to GroupAlbumLeftViewHolder. After
 * each super bind, the resend control passes the bound entity to resendListener. That control
 * shows only for sendFailed, and the progress bar only while sending.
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

internal class ResendLetterViewHolder(
    itemView: View,
    private val resendListener: (data: Any) -> Unit
) : GroupAlbumLeftViewHolder(itemView) {
    private val mTvResend: TextView by bindView(R.id.tv_resend)
    private val mPBSending: ProgressBar by bindView(R.id.pb_sending)

    override fun bindLetter(item: LetterEntity) {
        super.bindLetter(item)
        mTvResend.setOnClickListener {
            resendListener.invoke(item)
        }
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
    }


    override fun bindRoom(
        item: RoomMsgEntity
    ) {
        super.bindRoom(item)
        // This must follow super.bindRoom, so that it clears every compound drawable on the
        // nickname, including any set there.
        nickNameView.setCompoundDrawables(null, null, null, null)
        mTvResend.setOnClickListener {
            resendListener.invoke(item)
        }
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
    }
}

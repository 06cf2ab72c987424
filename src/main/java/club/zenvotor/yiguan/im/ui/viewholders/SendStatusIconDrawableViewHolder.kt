/*
 * Adds send-state controls to the photo message row: a resend button shown only when sending
 * failed and a progress bar shown only while sending. Both bind methods call the parent first.
 * They then replace the click listener, so a tap resends the entity currently bound to this reused
 * row and the click is reported to Sensors Data analytics. Room messages also lose the nickname's
 * compound drawables and get no gender icon.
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
 * 带重发按钮和发送进度的消息，昵称不带图标，不显示性别图标
 */
class SendStatusIconDrawableViewHolder(itemView: View, private val resendListener: (Any) -> Unit): ChatPhotoViewHolder(itemView) {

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
        // Runs after super so it clears all four drawables the parent may have set on the
        // nickname; placed before super, the parent could set them again.
        mTvNickName.setCompoundDrawables(null, null, null, null)
        mTvResend.setOnClickListener { view ->
            resendListener(item)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
    }

    /**
     * Null for every room message, whatever its content.
     */
    override fun genderIcon(item: RoomMsgEntity): Drawable? = null
}

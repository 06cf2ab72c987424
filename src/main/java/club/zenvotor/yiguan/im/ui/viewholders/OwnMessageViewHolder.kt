/*
 * Binds messages sent by the current user. It reuses ChatTextViewHolder's binding and adds
 * send-state controls. Letter and room binds both call super first. They then point the resend
 * control at the bound entity and show it only for sendFailed, show the progress bar only while
 * sending, and set the bubble background from the theme attribute chatItemSelfBackground. Voice
 * icons use the right-facing drawables, and no gender drawable is given.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeResourceId

/**
 * resendListener receives either a LetterEntity or a RoomMsgEntity as Any, so the caller must
 * check the type.
 */
internal class OwnMessageViewHolder(
    itemView: View,
    private val resendListener: (data: Any) -> Unit
) : ChatTextViewHolder(itemView) {
    private val mTvResend: TextView by bindView(R.id.tv_resend)
    private val mPBSending: ProgressBar by bindView(R.id.pb_sending)


    /**
     * Index 0 and 1 pick the first and second frames; any other index, including negatives, gets
     * the third. setCompoundDrawables needs drawables with bounds set, hence getBoundedDrawable.
     */
    override fun setVoiceIcon(audioView: TextView, index: Int) {
        val iconRes = when (index) {
            0 -> R.drawable.ic_button_voice_right_1
            1 -> R.drawable.ic_button_voice_right_2
            else -> R.drawable.ic_button_voice_right_3
        }
        audioView.setCompoundDrawables(null, null, DisplayUtils.getBoundedDrawable(iconRes), null)
    }

    override fun bindLetter(
        item: LetterEntity,
        previousItem: LetterEntity?,
        letterUser: EmbeddedUser?,
        getCurrentList: () -> List<LetterEntity>
    ) {
        super.bindLetter(item, previousItem, letterUser, getCurrentList)
        // The listener is rebound on every bind so that it captures this item, not one from an
        // earlier use of the holder.
        mTvResend.setOnClickListener {
            resendListener.invoke(item)
        }
        // Any status other than sendFailed and sending hides both the resend control and the
        // progress bar.
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
        // This is applied after the super call, so it replaces any background set there.
        mTvContent.setBackgroundResource(itemView.context.resolveAttributeResourceId(R.attr.chatItemSelfBackground))
    }

    override fun bindRoomMsg(
        item: RoomMsgEntity,
        previousItem: RoomMsgEntity?,
        info: OwnerInfo?,
        position: Int,
        getCurrentList: () -> List<RoomMsgEntity?>
    ) {
        super.bindRoomMsg(item, previousItem, info, position, getCurrentList)
        mTvResend.setOnClickListener {
            resendListener.invoke(item)
        }
        mTvResend.visibility = if (item.status == MsgStatus.sendFailed) View.VISIBLE else View.GONE
        mPBSending.visibility = if (item.status == MsgStatus.sending) View.VISIBLE else View.GONE
        mTvContent.setBackgroundResource(itemView.context.resolveAttributeResourceId(R.attr.chatItemSelfBackground))
    }

    /**
     * Returning null means no gender icon is shown on the user's own room messages.
     */
    override fun getGenderDrawable(item: RoomMsgEntity): Drawable? = null
}

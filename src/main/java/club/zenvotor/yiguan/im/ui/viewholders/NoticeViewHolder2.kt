/*
 * Shows a notice message's text and, for room messages, may add a one-shot action label that sends
 * a request to the server. bindRoomWithActions first resets the label and click listener, then
 * shows an action only when the logged-in user's id matches the uid in info and the room's
 * category is 1. A click changes the label to its done text, colour and default typeface. It then
 * removes the listener and calls applyChannel or inviteToChannel. Both send an API request whose
 * result goes to a DefaultObserver, so the view never hears back.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.EmbeddedRoom
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.im.utils.applySchedulers

internal class NoticeViewHolder2(itemView: View) : BaseMessageViewHolder(itemView) {
    private val msgTextColor: Int by lazy {
        itemView.context.resources.getColor(R.color.msg_text)
    }
    private val actionValidColor: Int by lazy { itemView.context.resources.getColor(R.color.action_valid) }
    private val noticeTextView: TextView by bindView(R.id.tv_notice)

    override fun bindLetterContent(item: LetterEntity) {
        noticeTextView.text = item.content
    }

    /**
     * Each failed guard returns after the reset, leaving a plain notice: no current user, a null
     * user id, an id that differs from info's uid (or a null info), or a room whose category is
     * not 1.
     */
    fun bindRoomWithActions(item: RoomMsgEntity, info: OwnerInfo?, room: EmbeddedRoom?) {
        noticeTextView.text = item.content
        // Holders are recycled, so this reset keeps a previous row's label and click action from
        // showing on this one.
        itemView.findViewById<TextView>(R.id.actionText).visibility = View.GONE
        itemView.setOnClickListener(null)
        val user = AppConfig.currentUser() ?: return
        if (user.id == null || user.id != info?.uid) {
            return
        }
        if (room?.category != 1) {
            return
        }

        // A channelAction of type 3 is checked first, so an item that also has an actionMsg of
        // type 0 shows only this action.
        if (item.channelAction?.type == 3) {
            itemView.findViewById<TextView>(R.id.actionText).apply {
                visibility = View.VISIBLE
                text = "同意"
                setTextColor(actionValidColor)
            }
            itemView.setOnClickListener {
                itemView.findViewById<TextView>(R.id.actionText).text = "已同意"
                itemView.findViewById<TextView>(R.id.actionText).setTextColor(msgTextColor)
                itemView.findViewById<TextView>(R.id.actionText).setTypeface(Typeface.DEFAULT)
                // Clearing the listener makes each tap send at most one request for this binding.
                itemView.setOnClickListener(null)
                applyChannel(item.sid, item.channelAction?.uid)
            }
        } else if (item.actionMsg?.type == 0 && user.id != item.actionMsg?.uid) {
            itemView.findViewById<TextView>(R.id.actionText).apply {
                visibility = View.VISIBLE
                text = "邀请上麦"
                setTextColor(actionValidColor)
            }
            itemView.setOnClickListener {
                itemView.findViewById<TextView>(R.id.actionText).apply {
                    text = "已邀请"
                    setTypeface(Typeface.DEFAULT)
                    setTextColor(msgTextColor)
                }
                itemView.setOnClickListener(null)
                inviteToChannel(item.sid, item.actionMsg?.uid)
            }
        }
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        noticeTextView.text = item.content
    }

    /**
     * The request uses the item's sid as the room id and the action's uid, either of which may be
     * null. The response passes through ResponseTransformer and is consumed by a DefaultObserver,
     * so success or failure is not reflected in the label.
     */
    private fun applyChannel(roomId: String?, uid: String?) {
        Injection.provideAPIService()
            .acceptChatRoomChannelApply(roomId, uid)
            .applySchedulers()
            .compose(ResponseTransformer())
            .subscribe(DefaultObserver())
    }

    private fun inviteToChannel(roomId: String?, uid: String?) {
        Injection.provideAPIService()
            .inviteToChatRoomChannel(roomId, uid)
            .applySchedulers()
            .compose(ResponseTransformer())
            .subscribe(DefaultObserver())
    }
}

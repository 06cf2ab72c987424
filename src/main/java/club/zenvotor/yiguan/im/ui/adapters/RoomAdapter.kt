/*
 * Shows a room's paged messages and picks a row layout for each from its message type and from
 * whether the current user sent it. getItemViewType packs both facts into one number, and
 * onCreateViewHolder unpacks it into a holder. onBindViewHolder gives each holder the message, the
 * older message in the row below it, and whatever room, action and owner the adapter was last
 * given. resendListener goes only to the holders of one's own messages.
 */
package club.zenvotor.yiguan.im.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.db.entity.EmbeddedRoom
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.im.ui.viewholders.ChatMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.EmoticonMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ChatPhotoViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ChatTextViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.GroupAlbumLeftViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.MessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.NoticeViewHolder2
import club.zenvotor.yiguan.im.ui.viewholders.OwnMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ProgressViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ResendLetterViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ResendMsgViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.RoomMsgNoticeViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.SendStatusDrawableViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.SendStatusIconDrawableViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.SendStatusIconViewHolder
import club.zenvotor.yiguan.im.utils.inflate

/**
 * The messages of a group or chat room, newest first: the user's own on the right. [action] is how
 * the room was entered (2: looked at before joining, where rows offer no long-press menu).
 */
open class RoomAdapter(resendListener: (Any) -> Unit) : BaseLetterAdapter<RoomMsgEntity>(diffCallback) {
    /**
     * Each of these three is read only when a row is bound, so a new value shows on rows bound
     * later; the setters do not rebind rows already on screen.
     */
    private var room: EmbeddedRoom? = null
    private var action: Int = -1
    private var owner: OwnerInfo? = null

    init {
        this.resendListener = resendListener
    }

    fun setRoom(room: EmbeddedRoom?) {
        this.room = room
    }

    fun setAction(action: Int) {
        this.action = action
    }

    fun setOwner(owner: OwnerInfo?) {
        this.owner = owner
    }

    fun getOwner(): OwnerInfo? = owner

    override fun getItemViewType(position: Int): Int {
        // A null item is a paging placeholder. Since -2 / 2 is -1 and -2 % 2 is 0 in Kotlin, -2
        // falls to the default left-side holder.
        val item = getItem(position) ?: return -2
        // A message counts as one's own only when its sender has a uid equal to the signed-in
        // user's id; with nobody signed in, every message counts as someone else's.
        val own = item.sender.uid.isNotEmpty() && item.sender.uid == AppConfig.currentUser()?.id
        // Others' messages get even numbers and one's own get odd ones. An image (type 2) sent by
        // oneself gives 2*2+1 = 5, which onCreateViewHolder reads as 5/2 = 2 and 5%2 = 1: the
        // right-side image row.
        return item.type * 2 + if (own) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val isRight = viewType % 2 > 0
        // Types 11 and 17 use one holder for both sides; any type not listed, and the
        // placeholder's -2, gets a left-side text row.
        return when (viewType / 2) {
            1 -> if (isRight) ResendMsgViewHolder(inflate(parent, R.layout.item_msg_text_right), resendListener)
            else MessageViewHolder(inflate(parent, R.layout.item_msg_text_left))
            2 -> if (isRight) SendStatusIconDrawableViewHolder(inflate(parent, R.layout.item_msg_image_right), resendListener)
            else ChatPhotoViewHolder(inflate(parent, R.layout.item_msg_image_left))
            4 -> if (isRight) SendStatusIconViewHolder(inflate(parent, R.layout.item_msg_diary_right), resendListener)
            else ChatMessageViewHolder(inflate(parent, R.layout.item_msg_diary_left))
            9 -> if (isRight) ResendLetterViewHolder(inflate(parent, R.layout.item_msg_album_right), resendListener)
            else GroupAlbumLeftViewHolder(inflate(parent, R.layout.item_msg_album_left))
            14 -> if (isRight) SendStatusDrawableViewHolder(inflate(parent, R.layout.item_msg_emoticon_right), resendListener)
            else EmoticonMessageViewHolder(inflate(parent, R.layout.item_msg_emoticon_left))
            15 -> if (isRight) OwnMessageViewHolder(inflate(parent, R.layout.item_msg_audio_right), resendListener)
            else ChatTextViewHolder(inflate(parent, R.layout.item_msg_audio_left))
            11 -> NoticeViewHolder2(inflate(parent, R.layout.item_msg_notice))
            17 -> ProgressViewHolder(inflate(parent, R.layout.item_msg_progress))
            else -> RoomMsgNoticeViewHolder(inflate(parent, R.layout.item_msg_text_left))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A placeholder row is left as inflated.
        val item = getItem(position) ?: return
        // The row below in the reversed list is the message before this one.
        val previous = if (position < itemCount - 1) getItem(position + 1) else null
        // The list is built in a lambda, so the snapshot of loaded messages is taken only if a
        // photo or audio holder calls it. With no current list it gives an empty one.
        val list = { currentList?.snapshot() ?: emptyList() }
        // The first branch whose type matches the holder binds it. Only the photo and audio rows
        // get the message list, and only the notice row gets the room.
        when (holder) {
            is MessageViewHolder -> holder.bindRoomMsgItem(item, previous, owner, action)
            is ChatPhotoViewHolder -> holder.bindRoomMessage(item, previous, owner, action, list)
            is ChatTextViewHolder -> holder.bindRoomMsg(item, previous, owner, action, list)
            is EmoticonMessageViewHolder -> holder.bindRoomMessage(item, previous, owner, action)
            is ChatMessageViewHolder -> holder.bindRoomMsg(item, previous)
            is GroupAlbumLeftViewHolder -> holder.bindRoom(item)
            is NoticeViewHolder2 -> holder.bindRoomWithActions(item, owner, room)
            is RoomMsgNoticeViewHolder -> holder.bindRoomMsg(item, previous)
            is ProgressViewHolder -> holder.bindRoomMsg(item, previous)
        }
    }

    /**
     * diffCallback lives in the companion so that it exists before the constructor hands it to the
     * superclass.
     */
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<RoomMsgEntity>() {
            // Rows are matched by message id, so a changed message keeps its row and is only
            // redrawn when areContentsTheSame finds it unequal.
            override fun areItemsTheSame(oldItem: RoomMsgEntity, newItem: RoomMsgEntity): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: RoomMsgEntity, newItem: RoomMsgEntity): Boolean = oldItem == newItem
        }
    }
}

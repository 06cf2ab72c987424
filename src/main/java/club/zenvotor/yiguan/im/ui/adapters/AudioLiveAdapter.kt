/*
 * Chooses live-style rows for a room's message list by the message type encoded as viewType
 * halved. Every type it does not restyle goes to RoomAdapter, both when holders are created and
 * when they are bound.
 */
package club.zenvotor.yiguan.im.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.ui.viewholders.ActionMsgViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.AlbumViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.DiaryViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.EnterRoomViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.FollowMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.GiftMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.RoomMessageViewHolder
import club.zenvotor.yiguan.im.utils.inflate

/** The messages of a live room: those of a room, and who came in (19), gifts (20) and follows (27); others' comments (1), diaries (4), albums (9) and bulletins (26) in the live style. */
class AudioLiveAdapter(resendListener: (Any) -> Unit) : RoomAdapter(resendListener) {

    /**
     * viewType / 2 is the message type, and its parity matters only for type 1: 2 gets the live
     * text row and 3 stays with RoomAdapter. For the other types both values share one holder; for
     * example, 40 and 41 both give gift rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType / 2) {
        1 -> if (viewType % 2 == 0) RoomMessageViewHolder(inflate(parent, R.layout.item_live_msg_text)) else super.onCreateViewHolder(parent, viewType)
        19 -> EnterRoomViewHolder(inflate(parent, R.layout.item_live_msg_enter))
        20 -> GiftMessageViewHolder(inflate(parent, R.layout.item_live_msg_gift))
        27 -> FollowMessageViewHolder(inflate(parent, R.layout.item_live_msg_follow))
        4 -> DiaryViewHolder(inflate(parent, R.layout.item_live_msg_diary))
        9 -> AlbumViewHolder(inflate(parent, R.layout.item_live_msg_album))
        26 -> ActionMsgViewHolder(inflate(parent, R.layout.item_live_msg_action))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item from getItem leaves the row unbound.
        val item = getItem(position) ?: return
        // Each holder is matched to the bind call of its class, and holders made by RoomAdapter go
        // back to it, so this method and onCreateViewHolder must stay in step when a type is
        // added.
        when (holder) {
            is RoomMessageViewHolder -> holder.bind(item, null, null, position)
            is EnterRoomViewHolder -> holder.bindEnterRoom(item)
            is GiftMessageViewHolder -> holder.bind(item)
            is FollowMessageViewHolder -> holder.bind(item)
            is DiaryViewHolder -> holder.bindDiary(item)
            is AlbumViewHolder -> holder.bindAlbumMsg(item)
            is ActionMsgViewHolder -> holder.bindContent(item)
            else -> super.onBindViewHolder(holder, position)
        }
    }
}

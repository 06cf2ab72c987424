package club.zenvotor.yiguan.im.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.ui.viewholders.EnterRoomViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.FollowMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.GiftMessageViewHolder
import club.zenvotor.yiguan.im.utils.inflate

/** The messages of a live room: those of a room, and who came in (19), gifts (20) and follows (27). */
class AudioLiveAdapter(resendListener: (Any) -> Unit) : RoomAdapter(resendListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType / 2) {
        19 -> EnterRoomViewHolder(inflate(parent, R.layout.item_live_msg_enter))
        20 -> GiftMessageViewHolder(inflate(parent, R.layout.item_live_msg_gift))
        27 -> FollowMessageViewHolder(inflate(parent, R.layout.item_live_msg_follow))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        when (holder) {
            is EnterRoomViewHolder -> holder.bindEnterRoom(item)
            is GiftMessageViewHolder -> holder.bind(item)
            is FollowMessageViewHolder -> holder.bind(item)
            else -> super.onBindViewHolder(holder, position)
        }
    }
}

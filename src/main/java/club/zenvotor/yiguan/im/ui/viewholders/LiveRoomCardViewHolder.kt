/*
 * Card row for a letter announcing that a live room has started. Only the letter hook is filled;
 * the room-message hook leaves the views as they are.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity

class LiveRoomCardViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
  private val mTvMsg by bindView<TextView>(R.id.tv_chatroom_diary_msg)
  private val mTvTitle by bindView<TextView>(R.id.cardTitle)
  private val mTvDiaryContent by bindView<TextView>(R.id.cardContent)
  private val mTvDiaryDate by bindView<TextView>(R.id.cardDesc)
  private val mTvDeleted by bindView<TextView>(R.id.cardDeleted)

  /**
   * The fixed tip is always set, and the deleted label and date are always hidden. The title and
   * source line are written only when chatRoomItem is present.
   */
  override fun bindLetterContent(item: LetterEntity) {
    val res = itemView.context.resources

    mTvMsg.text = res.getString(R.string.live_room_start_tip)
    mTvDeleted.visibility = View.GONE

    val entry = item.chatRoomItem
    if (entry != null) {
      mTvTitle.text = "${entry.name}"

      val chatRoomName = entry.chatRoomName
      // The room name goes inside the corner brackets of a fixed Chinese "from live room" label.
      mTvDiaryContent.text = "来自直播间「$chatRoomName」"
    }

    mTvDiaryDate.visibility = View.GONE
  }

  override fun bindRoomMsgContent(item: RoomMsgEntity) {
  }
}

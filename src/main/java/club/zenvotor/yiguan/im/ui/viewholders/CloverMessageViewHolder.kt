/*
 * Shows a clover message's text with a time header above it. On both the letter path and the room
 * path, the base binder runs first and fills the text through the overridden content hook, and
 * then bindTimestamp decides whether the header shows.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.library.util.DateFormatter
import java.util.Date

/**
 * Clover message row, with a time header above messages spaced far apart.
 */
open class CloverMessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
  private val mChatClover by bindView<TextView>(R.id.tv_chat_clover)
  private val timestamp by bindView<TextView>(R.id.tv_timestamp)

  override fun bindLetter(item: LetterEntity, preItem: LetterEntity?) {
    super.bindLetter(item, preItem)
    bindTimestamp(item.createTime, preItem?.createTime)
  }

  override fun bindRoomMsg(item: RoomMsgEntity, preItem: RoomMsgEntity?) {
    super.bindRoomMsg(item, preItem)
    bindTimestamp(item.createTime, preItem?.createTime)
  }

  /**
   * The header is visible for the first item (no previous time) or when more than five minutes
   * passed since the previous item. For example, a previous time of 0:00 and a current time of
   * 0:06 show it, while 0:04 hides it. The text is set either way.
   */
  private fun bindTimestamp(curTime: Long, preTime: Long?) {
    if (preTime == null || isTimeGapExceeded(curTime, preTime)) {
      timestamp.visibility = View.VISIBLE
    } else {
      timestamp.visibility = View.GONE
    }
    timestamp.text = DateFormatter.format(Date(curTime))
  }

  override fun bindLetterContent(item: LetterEntity) {
    mChatClover.text = item.content
  }

  override fun bindRoomMsgContent(item: RoomMsgEntity) {
    mChatClover.text = item.content
  }
}

/*
 * Fills a timestamp row with the message's createTime, formatted by DateFormatter. Letters and
 * room messages are handled the same way.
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

class TimestampViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private val timestampView by bindView<TextView>(R.id.tv_timestamp)

    override fun bindLetterContent(item: LetterEntity) {
        // Date(Long) reads createTime as milliseconds since the epoch, so a value stored in
        // seconds would show a date in early 1970.
        timestampView.text = DateFormatter.format(Date(item.createTime))
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        timestampView.text = DateFormatter.format(Date(item.createTime))
    }
}

/*
 * Shows a numeric-status letter as one of two blocking tips: status 1 uses the self-facing string
 * and 2 the other. Room messages bind nothing.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity

class BannedMessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

    private val bannedMsg: TextView by bindView(R.id.banned_msg)

    override fun bindLetterContent(item: LetterEntity) {
        val status = item.content?.toIntOrNull()
        when (status) {
            1 -> bannedMsg.setText(R.string.chat_black_tip_self)
            // Any other or non-numeric content leaves the text unchanged, so a recycled row keeps
            // its earlier tip.
            2 -> bannedMsg.setText(R.string.chat_black_tip)
        }
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {}
}

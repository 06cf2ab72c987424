/*
 * Serves as a fallback row that replaces any message's content with a fixed upgrade notice.
 * Letters hide the nickname. Room messages show the sender's nickname with a gender icon.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity

/**
 * Shown for message types this version does not support.
 */
class RoomMsgNoticeViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private val nicknameView by bindView<TextView>(R.id.tv_room_msg_nickname)

    private val contentView by bindView<TextView>(R.id.tv_room_content)

    private val notice = "该版本不支持此消息类型，请升级版本"

    override fun bindLetterContent(item: LetterEntity) {
        // bindRoomMsgContent sets the nickname text but not its visibility. A recycled holder that
        // last bound a letter therefore keeps the nickname hidden.
        nicknameView.isVisible = false

        contentView.text = notice
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        nicknameView.text = item.sender.nickname
        // The gender icon goes in the end (right) drawable slot at its intrinsic size, and the
        // other three slots are cleared.
        nicknameView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            getGenderIcon(item.sender.gender),
            null
        )
        contentView.text = notice
    }
}

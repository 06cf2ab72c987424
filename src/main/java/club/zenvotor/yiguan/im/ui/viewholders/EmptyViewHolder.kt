/*
 * Shows nothing of its own: both content hooks from BaseMessageViewHolder are empty, so any
 * binding comes only from the base class.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity

class EmptyViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    override fun bindLetterContent(item: LetterEntity) {}

    override fun bindRoomMsgContent(item: RoomMsgEntity) {}
}

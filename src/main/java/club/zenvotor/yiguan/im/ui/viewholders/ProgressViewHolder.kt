/*
 * Shows a spinning progress row for a room item. On every bind it asks RemainMsgManager to turn
 * that item into messages, using its id, sid, sessionType and extra.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.RemainMsgManager
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.ui.widgets.MaterialProgressView

internal class ProgressViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private val progressView: MaterialProgressView by bindView(R.id.progress)
    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        progressView.start()
        RemainMsgManager.transformToMsgs(item.id, item.sid,
            item.sessionType, item.extra)
    }
}

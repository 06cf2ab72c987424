/*
 * Shows a one-line system notice for letters and room messages by copying the message content into
 * a single text view. For room messages the row is restyled on every bind. The clickable type gets
 * the active blue color and a launcher click. Every other type gets the theme's faked-notice color
 * and a click that only reports to analytics.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NoticeViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private val noticeView: TextView by bindView(R.id.tv_notice)

    override fun bindLetterContent(item: LetterEntity) {
        noticeView.text = item.content
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        noticeView.text = item.content
        // 类型 25 的通知可点击，用消息的 extra 打开 IMHelperActivity
        if (item.type == 25) {
            itemView.setOnClickListener { view ->
                IMHelperActivity.launcher.open(view.context, item.extra ?: "")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            noticeView.setTextColor(itemView.context.resources.getColor(R.color.blue_active))
        } else {
            // Replacing the listener here keeps a recycled row from launching the previous
            // notice's target.
            itemView.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            noticeView.setTextColor(DisplayUtils.getColor(itemView.context.resolveAttributeResourceId(R.attr.chatMsgFakedNoticeColor)))
        }
    }
}

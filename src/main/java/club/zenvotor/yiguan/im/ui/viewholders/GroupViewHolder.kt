/*
 * Renders a group-chat invitation letter as a card with the group's name, its member count and a
 * fixed green group icon, under a time header. bindLetter first runs the base binding and then
 * decides from the previous letter's createTime whether the timestamp shows. The first row always
 * shows it, and later rows show it only when isTimeGapExceeded reports a large enough gap. Tapping
 * the card marks the letter's session read in GroupCache before opening the group chat.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.GroupCache
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Date

open class GroupViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private val mTvMsg: TextView by bindView(R.id.tv_chatroom_diary_msg)

    private val mIvCover: ImageView by bindView(R.id.cardCover)

    private val mTvTitle: TextView by bindView(R.id.cardTitle)

    private val mTvDiaryContent: TextView by bindView(R.id.cardContent)

    private val mTvDiaryDate: TextView by bindView(R.id.cardDesc)

    private val mTvDeleted: TextView by bindView(R.id.cardDeleted)

    private val timestamp: TextView by bindView(R.id.tv_timestamp)

    override fun bindLetter(item: LetterEntity, lastItem: LetterEntity?) {
        super.bindLetter(item, lastItem)
        showTimestamp(item.createTime, lastItem?.createTime)
    }

    private fun showTimestamp(current: Long, last: Long?) {
        if (last == null || isTimeGapExceeded(current, last)) {
            timestamp.visibility = View.VISIBLE
        } else {
            timestamp.visibility = View.GONE
        }
        // The text is set even when the timestamp is hidden, so after recycling the view always
        // holds this letter's time.
        timestamp.text = DateFormatter.format(Date(current))
    }

    override fun bindLetterContent(item: LetterEntity) {
        val r = itemView.context.resources
        // isTop is nullable, and null counts as not top, so it picks the plain start text.
        if (item.isTop == true)
            mTvMsg.text = r.getString(R.string.chat_group_start_tip)
        else
            mTvMsg.text = r.getString(R.string.chat_group_start)
        mTvDeleted.visibility = View.GONE

        item.group?.let { group ->
            mTvTitle.text = group.name
            mTvDiaryContent.text = "${group.memberCount} 人"
            itemView.setOnClickListener { view ->
                item.sid?.let { sid -> GroupCache.markRead(sid) }
                ChatNavigator.openChat(view.context, group.id, 2, group.inviter?.id)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        // The cover is reset on every bind, so a recycled row never keeps another item's image or
        // scale type.
        mIvCover.scaleType = ImageView.ScaleType.CENTER
        mIvCover.setBackgroundResource(mIvCover.context.resolveAttributeResourceId(R.attr.globalGreenCircleBackground))
        mIvCover.setImageResource(R.drawable.ic_me_icon_grouptalk)
    }


    override fun bindRoomMsgContent(item: RoomMsgEntity) {
    }
}

/*
 * Renders a letter that carries a flash card as a tappable card with a fixed title and the card
 * text flattened onto one line. Binding wires the row's click to onCardClick, which opens the card
 * through IMHelperActivity only while the card is not deleted, and then reports the click to
 * Sensors analytics. Room messages bound to this holder are ignored.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FlashCardViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    private val mTvMsg: TextView by bindView(R.id.tv_chatroom_diary_msg)

    private val mTvTitle: TextView by bindView(R.id.cardTitle)

    private val mTvDiaryContent: TextView by bindView(R.id.cardContent)

    private val mTvDiaryDate: TextView by bindView(R.id.cardDesc)

    private val mTvDeleted: TextView by bindView(R.id.cardDeleted)

    override fun bindLetterContent(item: LetterEntity) {
        itemView.setOnClickListener { onCardClick(item, this, it) }
        mTvMsg.text = itemView.context.getString(R.string.fc_chat_top_tip)
        mTvDeleted.visibility = View.GONE
        mTvTitle.text = "关于我"
        // Each CR or LF becomes two spaces, so "a\r\nb" shows as "a    b"; a missing card or
        // missing text yields an empty string.
        mTvDiaryContent.text = item.flashCard?.text?.replace("[\n\r]".toRegex(), "  ") ?: ""
        mTvDiaryDate.visibility = View.GONE
    }


    private fun onCardClick(item: LetterEntity, holder: FlashCardViewHolder, view: View) {
        item.flashCard?.let {
            if (!it.isDeleted) {
                IMHelperActivity.launcher.openCard(
                    holder.itemView.context, it.id ?: ""
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {}
}

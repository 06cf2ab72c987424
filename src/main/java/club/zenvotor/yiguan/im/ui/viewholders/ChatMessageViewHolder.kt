/*
 * Binds one chat row that announces a shared diary, for either a private letter or a room message,
 * on top of the base holder's binding. The base bindLetter or bindRoomMsg runs first, then a
 * timestamp header is shown or hidden by comparing with the previous message's time. The content
 * hooks fill the caption, attach or clear the diary card, and install a long-press withdraw menu.
 * Rows are recycled, so every bind rewrites the card views and the click listener instead of
 * assuming a fresh view.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import club.zenvotor.yiguan.utils.toMillis
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Date
import java.util.LinkedHashMap

/**
 * Open, so subclasses can reuse the diary card and timestamp binding.
 */
open class ChatMessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

    val mTvNickName: TextView by bindView(R.id.tv_room_msg_nickname)

    val mTvMsg: TextView by bindView(R.id.tv_chatroom_diary_msg)

    private val mTvTitle: TextView by bindView(R.id.cardTitle)

    private val mTvDiaryContent: TextView by bindView(R.id.cardContent)

    private val mTvDiaryDate: TextView by bindView(R.id.cardDesc)

    private val mTvDeleted: TextView by bindView(R.id.cardDeleted)

    private val timestamp: TextView by bindView(R.id.tv_timestamp)

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun bindLetter(item: LetterEntity, preItem: LetterEntity?) {
        super.bindLetter(item, preItem)
        // A null preItem means this is the first row, and bindTimestamp then always shows the
        // header.
        bindTimestamp(item.createTime, preItem?.createTime)
    }

    override fun bindRoomMsg(item: RoomMsgEntity, preItem: RoomMsgEntity?) {
        super.bindRoomMsg(item, preItem)
        bindTimestamp(item.createTime, preItem?.createTime)
    }

    private fun bindTimestamp(msgTime: Long, preMsgTime: Long?) {
        // Visible when there is no previous message, when isTimeGapExceeded reports a wide enough
        // gap, or when isValidTimestamp rejects msgTime; for example, a first row with preMsgTime
        // null is always visible.
        timestamp.visibility = if (preMsgTime == null || isTimeGapExceeded(msgTime, preMsgTime) || !isValidTimestamp(msgTime)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The text is refreshed on every bind whether or not the header is visible.
        timestamp.text = DateFormatter.format(Date(msgTime))
    }

    override fun bindLetterContent(item: LetterEntity) {
        mTvNickName.visibility = View.GONE
        // The letter caption has no sender name, unlike the room caption, which prefixes the
        // sender's nickname.
        mTvMsg.text = itemView.context.getString(R.string.chat_send_diary)

        // The elvis runs clearDiary only when diary is null, because also returns the non-null
        // diary it received.
        item.diary?.also { diary ->
            bindDiary(diary, item.mood)
        } ?: clearDiary()

        // Returning false when canWithdraw fails leaves the long press unconsumed. Otherwise the
        // popup's result is returned, and its single item calls revokeLetter.
        itemView.setOnLongClickListener { view ->
            if (!item.canWithdraw()) {
                return@setOnLongClickListener false
            }

            showPopupMenu(
                itemView,
                listOf(
                    PopupMenuItem(0, itemView.context.getString(R.string.withdraw)) {
                        revokeLetter(item)
                        true
                    }
                )
            )
        }
    }

    /** A recycled row with no diary drops the previous one's card and its click. */
    private fun clearDiary() {
        itemView.setOnClickListener(null)
        mTvDiaryContent.text = ""
        mTvDiaryDate.visibility = View.GONE
        mTvTitle.text = ""
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        mTvNickName.visibility = View.GONE
        mTvMsg.text = "${item.sender.nickname} ${itemView.context.getString(R.string.chat_send_diary)}"

        item.diary?.also { diary ->
            bindDiary(diary, item.mood)
        } ?: clearDiary()

        itemView.setOnLongClickListener { view ->
            if (!item.canWithdraw()) {
                return@setOnLongClickListener false
            }

            showPopupMenu(
                itemView,
                listOf(
                    PopupMenuItem(0, itemView.context.getString(R.string.withdraw)) {
                        // The menu item reports true, so the withdraw click counts as handled.
                        revokeRoomMsg(item)
                        true
                    }
                )
            )
        }
    }

    private fun bindDiary(diary: Diary, mood: Mood?) {
        // The whole row opens the diary by id and replaces any listener left from a previous bind.
        // The tracking call reports the click to the analytics SDK.
        itemView.setOnClickListener { view ->
            IMHelperActivity.open(itemView.context, diary.id)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // bind diary card
        mTvDeleted.visibility = View.GONE
        // Line breaks become two spaces, so the preview reads as one flowing text. A null text
        // gives an empty preview.
        mTvDiaryContent.text = diary.text?.replace("[\n\r]".toRegex(), "  ") ?: ""

        // A non-positive createTime hides the date rather than formatting it. toMillis converts
        // the value before the Date is built.
        if (diary.createTime > 0) {
            mTvDiaryDate.text = DateFormatter.format(Date(diary.createTime.toMillis()))
            mTvDiaryDate.visibility = View.VISIBLE
        } else {
            mTvDiaryDate.visibility = View.GONE
        }

        // The title is written only when the mood has a name. Otherwise the view keeps whatever
        // text it already holds.
        mood?.name?.also {
            mTvTitle.text = "# $it"
        }
    }
}

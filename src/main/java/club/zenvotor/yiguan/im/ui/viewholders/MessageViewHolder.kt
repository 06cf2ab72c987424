/*
 * Binds a text chat row for either a private letter or a room message, filling nickname, content,
 * avatar and a timestamp that appears only when the previous message is far enough back in time.
 * Letter rows hide the nickname. Room rows get an owner-level icon left of the nickname and a
 * gender icon right of it, and the nickname opens a profile on tap and inserts a mention on long
 * press. Long-pressing the content opens a popup menu whose items depend on the sender, the
 * session type and whether the message can be withdrawn. The longPressed flag ties each long-click
 * handler to its touch handler.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.events.AtEvent
import club.zenvotor.yiguan.im.events.ReportMessageEvent
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.models.Gender
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.utils.copyToClipboard
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Display simple text message.
 */
open class MessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

    /**
     * Set by a content long-click and cleared by the ACTION_UP it swallows, by the next
     * ACTION_DOWN, or on rebind; the touch listeners read it to decide whether to pass an event to
     * the view.
     */
    private var longPressed: Boolean = false

    val mTvNickName: TextView by bindView(R.id.tv_room_msg_nickname)
    val mTvContent: TextView by bindView(R.id.tv_room_content)
    private val timestamp: TextView by bindView(R.id.tv_timestamp)

    /**
     * previousLetter matters only for the timestamp gap check; a null previous, as for the first
     * row, always shows the time.
     */
    override fun bind(
        item: LetterEntity,
        previousLetter: LetterEntity?,
        userInfo: EmbeddedUser?
    ) {
        super.bind(item, previousLetter, userInfo)
        bindAvatar(userInfo, true)
        bindTimestamp(item.createTime, previousLetter?.createTime)
    }

    /**
     * 获取昵称后面的性别图标
     */
    open fun getGenderDrawable(item: RoomMsgEntity): Drawable? {
        // Subclasses can override this to hide the icon, as ResendMsgViewHolder does by returning
        // null.
        return getGenderIcon(item.sender.gender)
    }

    fun bindRoomMsgItem(
        item: RoomMsgEntity,
        previousLetter: RoomMsgEntity?,
        sender: OwnerInfo?,
        flag: Int
    ) {
        bindNameAndLevel(item, previousLetter, sender)
        // Runs after bindNameAndLevel, so for flag 2 it replaces any content long-click listener
        // installed during that binding; ignoreLongClick returns false, so no popup opens.
        if (flag == 2)
            mTvContent.setOnLongClickListener { ignoreLongClick(it) }
        // The avatar is bound only for session types 1 and 3, and its second argument is false
        // exactly when flag is 2.
        if (item.sessionType == 1 || item.sessionType == 3)
            bindSenderAvatar(item.sender, flag != 2)
        bindTimestamp(item.createTime, previousLetter?.createTime)
    }

    /*
     * 如果是房主显示房主等级，昵称后面显示对方性别
     */
    fun bindNameAndLevel(item: RoomMsgEntity, previousLetter: RoomMsgEntity?, info: OwnerInfo?) {
        bindRoomMsg(item, previousLetter)
        // The level icon appears only when the sender's uid matches the owner's; with info null
        // the comparison uses a null uid, so a sender with a non-null uid gets no icon.
        val lvIcon = if (info?.uid == item.sender.uid) getOwnerLevelIcon(info?.lv) else null
        // Passing null for a side clears any drawable a recycled view still holds there.
        mTvNickName.setCompoundDrawablesWithIntrinsicBounds(
            lvIcon,
            null,
            getGenderDrawable(item),
            null
        )
    }

    /**
     * 显示时间
     * @param msgTimestamp 消息的发送时间
     * @param previousMsgTimestamp 前一条消息的发送时间
     */
    private fun bindTimestamp(msgTimestamp: Long, previousMsgTimestamp: Long?) {
        // The first message, with a null previous, always shows its time; later ones show it only
        // when isTimeGapExceeded reports a large enough gap from the previous message's time.
        if (previousMsgTimestamp == null || isTimeGapExceeded(
                msgTimestamp,
                previousMsgTimestamp
            )
        ) {
            timestamp.visibility = View.VISIBLE
        } else {
            timestamp.visibility = View.GONE
        }
        // The text is set even when the view is hidden, so it never keeps another message's time.
        timestamp.text = DateFormatter.format(Date(msgTimestamp))
    }

    /**
     * Each bind installs fresh listeners that capture this item, so a reused view never acts on an
     * older letter.
     */
    override fun bindLetterContent(item: LetterEntity) {
        mTvNickName.visibility = View.GONE
        mTvContent.text = item.content
        // Reset before the listeners go in so a flag left from an earlier long press cannot
        // swallow the first tap on this item.
        longPressed = false
        mTvContent.setOnLongClickListener { onLetterLongClick(item, it) }
        mTvContent.setOnTouchListener { view, event -> onLetterTouch(view, event) }
        mTvContent.setBackgroundResource(
            itemView.context.resolveAttributeResourceId(R.attr.chatItemCustomerBackground)
        )
    }

    /**
     * Sets the flag before showing the menu so onLetterTouch swallows the ACTION_UP that follows.
     * Copy is always offered and withdraw only when the letter allows it; showPopupMenu's result
     * becomes the long-click result.
     */
    private fun onLetterLongClick(letter: LetterEntity, v: View): Boolean {
        longPressed = true
        val context = itemView.context
        val items =
            mutableListOf(PopupMenuItem(0, context.getString(R.string.copy)) {
                // Null content copies nothing, yet the item still reports the selection handled.
                letter.content?.let { content -> content.copyToClipboard(context) }
                true
            })
        if (letter.canWithdraw()) {
            items.add(
                PopupMenuItem(1, context.getString(R.string.withdraw)) {
                    revokeLetter(letter)
                    true
                }
            )
        }
        return showPopupMenu(mTvContent, items)
    }

    // Swallows the ACTION_UP that ends a long press so no click follows the popup.
    private fun onLetterTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && longPressed) {
            longPressed = false
            return true
        }
        // Each new gesture starts clean, so a long press whose ACTION_UP never arrived cannot
        // block later taps.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            longPressed = false
        }
        // Passing other events to the view's own handling keeps the view's own press handling,
        // including long-press detection, working.
        return view.onTouchEvent(event)
    }

    /**
     * Same pairing of long-click and touch listeners as letters, but the nickname also gets tap
     * and long-press handlers, and the menu is larger.
     */
    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        mTvNickName.text = item.sender.nickname
        mTvNickName.setOnClickListener { onNicknameClick(item, it) }
        mTvNickName.setOnLongClickListener { onNicknameLongClick(item, it) }
        mTvContent.text = item.content
        longPressed = false
        mTvContent.setOnLongClickListener { onRoomMsgLongClick(item, it) }
        mTvContent.setOnTouchListener { view, event -> onRoomMsgTouch(view, event) }
        mTvContent.setBackgroundResource(
            itemView.context.resolveAttributeResourceId(R.attr.chatItemCustomerBackground)
        )
    }

    /**
     * Posts the sender's uid, nickname, gender and avatar on the default EventBus, then reports
     * the click to analytics.
     */
    private fun onNicknameClick(msg: RoomMsgEntity, v: View) {
        EventBus.getDefault().post(
            UserAvatarClickEvent(msg.sender.uid, msg.sender.nickname, msg.sender.gender, msg.sender.avatar)
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Posts the same AtEvent as the menu's @ item; returning true consumes the long press.
     */
    private fun onNicknameLongClick(msg: RoomMsgEntity, v: View): Boolean {
        EventBus.getDefault().post(AtEvent(msg.sender.nickname, msg.sender.uid))
        return true
    }

    private fun onRoomMsgLongClick(msg: RoomMsgEntity, v: View): Boolean {
        longPressed = true
        val context = itemView.context
        // The male pronoun is used only when gender equals Gender.MALE.value; any other value,
        // unknown included, gets the female form.
        val s = if (msg.sender.gender == Gender.MALE.value) "他" else "她"
        val items = mutableListOf<PopupMenuItem>()
        items.add(PopupMenuItem(0, context.getString(R.string.copy)) {
            msg.content?.let { content -> content.copyToClipboard(context) }
            true
        })
        // Example: your own message that can be withdrawn gives copy and withdraw (ids 0 and 3);
        // another user's message in session type 1 or 3 gives copy, @ and report (0, 1, 2), plus
        // withdraw if allowed.
        if (AppConfig.currentUser()?.id != msg.sender.uid) {
            items.add(PopupMenuItem(1, "@$s") {
                EventBus.getDefault().post(AtEvent(msg.sender.nickname, msg.sender.uid))
                true
            })
        }
        // Report is offered only for other users' messages in session types 1 and 3, the same
        // types for which bindRoomMsgItem binds an avatar.
        if (msg.sender.uid != AppConfig.currentUser()?.id &&
            (msg.sessionType == 3 || msg.sessionType == 1)
        ) {
            items.add(PopupMenuItem(2, "举报") {
                EventBus.getDefault().post(ReportMessageEvent(msg))
                true
            })
        }
        if (msg.canWithdraw()) {
            items.add(PopupMenuItem(3, "撤回") {
                revokeRoomMsg(msg)
                true
            })
        }
        return showPopupMenu(mTvContent, items)
    }

    // Swallows the ACTION_UP that ends a long press so no click follows the popup.
    private fun onRoomMsgTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && longPressed) {
            longPressed = false
            return true
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            longPressed = false
        }
        return view.onTouchEvent(event)
    }

    /**
     * Returning false leaves the long press unhandled, so no menu opens and the press may still
     * end in an ordinary click.
     */
    private fun ignoreLongClick(view: View): Boolean {
        return false
    }
}

/*
 * Renders voice-message rows for both private letters and room messages into a recycled list row.
 * Each bind shows the duration in seconds, sizes the bubble by that duration, toggles an unread
 * dot and the timestamp, and wires tap-to-play and long-press menus. Playback state is shared only
 * through AudioPlayer.currentAudio(), compared by equality with the AudioInfo stored in the
 * content view's tag. A matching row runs a 300 ms icon animation held in refreshDisposable. Each
 * bind must set that tag before updatePlayState runs, because every play check reads it.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.events.AtEvent
import club.zenvotor.yiguan.im.events.ReportMessageEvent
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.utils.AudioInfo
import club.zenvotor.yiguan.utils.AudioPlayer
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Rows are reused, so each bind method resets every view property and listener it touches instead
 * of relying on defaults.
 */
open class ChatTextViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {

    private val nickNameDelegate = bindView<TextView>(R.id.tv_room_msg_nickname)
    private val contentDelegate = bindView<TextView>(R.id.tv_room_content)
    private val timestampDelegate = bindView<TextView>(R.id.tv_timestamp)
    private val unreadDelegate = bindView<View>(R.id.tv_room_msg_unread)

    val mTvNickName by nickNameDelegate
    val mTvContent by contentDelegate
    private  val timestamp by timestampDelegate
    private val unread by unreadDelegate

    /**
     * Holds the running frame-animation subscription; startVoiceAnimation replaces it and
     * stopVoiceAnimation disposes it.
     */
    private var refreshDisposable: Disposable? = null

    open fun bindLetter(
        item: LetterEntity,
        previous: LetterEntity?,
        customerService: EmbeddedUser?,
        getCurrentList: () -> List<LetterEntity>,
    ) {
        super.bind(item, previous, customerService)

        // Letters show no nickname, unlike room messages.
        mTvNickName.visibility = View.GONE

        // The tag is the playback identity for this row; later it is compared with
        // AudioPlayer.currentAudio() to decide play, stop or animate.
        mTvContent.tag = AudioInfo(item.content.orEmpty(), source = item.uniqueId)
        mTvContent.text = "${item.arg1}s"
        mTvContent.layoutParams = mTvContent.layoutParams.apply {
            // A null duration counts as 0, giving the minimum 78dp bubble.
            width = calcBubbleWidth(item.arg1 ?: 0)
        }
        mTvContent.setBackgroundResource(itemView.context.resolveAttributeResourceId(R.attr.chatItemCustomerBackground))
        // The dot shows only when arg2 is exactly 0; null or any other value hides it.
        unread.visibility = if (item.arg2 != null && item.arg2 == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mTvContent.setOnClickListener {
            onLetterContentClick(item, it)
        }
        mTvContent.setOnLongClickListener {
            onLetterContentLongClick(item, it)
        }

        // Letters report playback sync with session type 0.
        updatePlayState(0)

        bindAvatar(customerService, true)
        bindTimestamp(item.createTime, previous?.createTime)
    }

    open fun bindRoomMsg(
        item: RoomMsgEntity,
        previous: RoomMsgEntity?,
        owner: OwnerInfo?,
        roomType: Int,
        getCurrentList: () -> List<RoomMsgEntity?>,
    ) {
        mTvNickName.text = item.sender.nickname
        // Only the room owner's own messages get a level icon.
        val levelIcon = if (owner?.uid == item.sender.uid) {
            getOwnerLevelIcon(owner.lv)
        } else {
            null
        }
        // The level icon goes on the left and the gender icon on the right.
        mTvNickName.setCompoundDrawablesWithIntrinsicBounds(
            levelIcon,
            null,
            getGenderDrawable(item),
            null,
        )
        // Long-pressing a nickname posts a mention request and consumes the gesture.
        mTvNickName.setOnLongClickListener {
            onNicknameLongClick(item, it)
        }
        mTvNickName.setOnClickListener {
            onNicknameClick(item, it)
        }

        mTvContent.tag = AudioInfo(item.content.orEmpty(), source = item.id)
        mTvContent.text = "${item.arg1}s"
        mTvContent.layoutParams = mTvContent.layoutParams.apply {
            width = calcBubbleWidth(item.arg1 ?: 0)
        }
        mTvContent.setBackgroundResource(itemView.context.resolveAttributeResourceId(R.attr.chatItemCustomerBackground))
        unread.visibility = if (item.arg2 != null && item.arg2 == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mTvContent.setOnClickListener {
            onRoomContentClick(item, it)
        }
        // Only session types 1 and 3 get a long-press menu; other types clear the listener so a
        // recycled row keeps no stale menu.
        if (item.sessionType == 1 || item.sessionType == 3) {
            mTvContent.setOnLongClickListener {
                onRoomContentLongClick(item, it)
            }
        } else {
            mTvContent.setOnLongClickListener(null)
        }
        // Room type 2 disables the long press whatever the session type.
        if (roomType == 2) {
            mTvContent.setOnLongClickListener(null)
        }

        updatePlayState(item.sessionType)

        // Only session types 1 and 3 bind an avatar, and room type 2 passes false as the second
        // argument.
        if (item.sessionType == 1 || item.sessionType == 3) {
            bindSenderAvatar(item.sender, roomType != 2)
        }

        bindTimestamp(item.createTime, previous?.createTime)
    }

    private fun onLetterContentClick(item: LetterEntity, it: View) {
        // Tapping the row that is currently playing stops it; any other tap starts a one-item
        // playlist for this message.
        if (mTvContent.tag == AudioPlayer.currentAudio()) {
            AudioPlayer.stop()
        } else {
            AudioPlayer.play(listOf(AudioInfo(item.content.orEmpty(), source = item.uniqueId)))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onNicknameLongClick(item: RoomMsgEntity, view: View): Boolean {
        EventBus.getDefault().post(AtEvent(item.sender.nickname, item.sender.uid))
        return true
    }

    private fun onNicknameClick(item: RoomMsgEntity, it: View) {
        EventBus.getDefault().post(
            UserAvatarClickEvent(
                item.sender.uid,
                item.sender.nickname,
                item.sender.gender,
                item.sender.avatar,
                item.sender.isReal
            )
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onRoomContentClick(item: RoomMsgEntity, it: View) {
        if (mTvContent.tag == AudioPlayer.currentAudio()) {
            AudioPlayer.stop()
        } else {
            AudioPlayer.play(listOf(AudioInfo(item.content.orEmpty(), source = item.id)))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onLetterContentLongClick(item: LetterEntity, view: View): Boolean {
        // Returning false leaves the long press unconsumed when nothing can be offered.
        if (!item.canWithdraw()) {
            return false
        }
        val menuItems = listOf(
            PopupMenuItem(
                0,
                itemView.context.getString(R.string.withdraw)
            ) {
                revokeLetter(item)
                true
            },
        )
        return showPopupMenu(mTvContent, menuItems)
    }

    private fun onRoomContentLongClick(item: RoomMsgEntity, view: View): Boolean {
        val menuItems = mutableListOf<PopupMenuItem>()
        // Reporting is always offered with id 0; withdrawing is added with id 3 only when
        // canWithdraw() allows it.
        menuItems.add(
            PopupMenuItem(
                0,
                "举报"
            ) {
                EventBus.getDefault().post(ReportMessageEvent(item))
                true
            },
        )
        if (item.canWithdraw()) {
            menuItems.add(
                PopupMenuItem(
                    3,
                    "撤回"
                ) {
                    revokeRoomMsg(item)
                    true
                },
            )
        }
        return showPopupMenu(mTvContent, menuItems)
    }

    private fun bindTimestamp(createTime: Long, nextCreateTime: Long?) {
        // The time shows when there is no previous message or the gap to it is large enough. The
        // text is set even when hidden.
        if (nextCreateTime == null || isTimeGapExceeded(createTime, nextCreateTime)) {
            timestamp.visibility = View.VISIBLE
        } else {
            timestamp.visibility = View.GONE
        }
        timestamp.text = DateFormatter.format(Date(createTime))
    }

    open fun getGenderDrawable(item: RoomMsgEntity): Drawable? {
        return getGenderIcon(item.sender.gender)
    }

    open fun setVoiceIcon(audioView: TextView, index: Int) {
        // Indices 0 and 1 pick the first two frames; any other value, including the 3 used by
        // stopVoiceAnimation, shows the third resting icon.
        val drawableId = when (index) {
            0 -> R.drawable.ic_button_voice_left_1
            1 -> R.drawable.ic_button_voice_left_2
            else -> R.drawable.ic_button_voice_left_3
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, hence the bounded
        // drawable.
        audioView.setCompoundDrawables(
            DisplayUtils.getBoundedDrawable(drawableId),
            null,
            null,
            null,
        )
    }

    private fun startVoiceAnimation() {
        // Stopping first keeps at most one ticking subscription per holder.
        stopVoiceAnimation()
        itemView.keepScreenOn = true
        // Ticks 0, 1, 2 and so on every 300 ms after an initial 300 ms delay. They are delivered
        // on the main thread because they change views.
        refreshDisposable = Observable.interval(300, 300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { index ->
                    updateVoiceFrame(index)
                },
                {
                    // Errors are only printed; the animation simply stops ticking.
                    it.printStackTrace()
                }
                )
    }

    private fun updateVoiceFrame(index: Long) {
        // Frames cycle through the tick count modulo 3, so tick 4 shows frame 1.
        setVoiceIcon(mTvContent, (index % 3).toInt())
    }

    fun stopVoiceAnimation() {
        itemView.keepScreenOn = false
        refreshDisposable?.dispose()
        // Index 3 falls to the else branch in setVoiceIcon, restoring the resting icon.
        setVoiceIcon(mTvContent, 3)
    }

    /**
     * Called from outside to restart the animation only if this row is still the one playing.
     */
    fun resumeVoiceAnimation() {
        if (mTvContent.tag == AudioPlayer.currentAudio()) {
            startVoiceAnimation()
        }
    }

    private fun updatePlayState(sessionType: Int) {
        // A row that matches the playing audio first syncs that message through SessionManager,
        // then animates. A row that does not match is stopped, which clears animation state left
        // from earlier use.
        if (mTvContent.tag == AudioPlayer.currentAudio()) {
            val current = AudioPlayer.currentAudio()
            if (current != null) {
                current.source.let {
                    SessionManager.syncMessage(
                        sessionType,
                        it
                    )
                }
            }
            startVoiceAnimation()
        } else {
            stopVoiceAnimation()
        }
    }

    /**
     * For example, 30 s gives 78 + 132 × 0.5 = 144dp and 60 s gives 210dp. Longer durations keep
     * growing past 210dp.
     */
    private fun calcBubbleWidth(duration: Int): Int {
        // Bubble width grows linearly with the voice duration
        return (DisplayUtils.dp2px(78) + DisplayUtils.dp2px(132) * (duration / 60f)).toInt()
    }

}

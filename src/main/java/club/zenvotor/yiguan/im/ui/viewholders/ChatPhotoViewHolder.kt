/*
 * Binds image messages, both private letters and room messages, into one chat row. The two bind
 * entry points call the base-class bind first, then add tap, long-press, avatar and timestamp
 * handling. The overridden bindLetterContent and bindRoomMsgContent hooks load the picture through
 * ChatPhotoLoader. A tap builds the photo list from the caller's current list and opens the viewer
 * at the tapped item. Long-press menus offer withdraw when canWithdraw allows it, and for room
 * sessions of type 1 or 3 they also offer report.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.events.AtEvent
import club.zenvotor.yiguan.im.events.ReportMessageEvent
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.im.utils.ChatPhotoLoader
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.ui.widgets.RoundedLayout
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.ImageViewerHelper

import org.greenrobot.eventbus.EventBus

import java.util.Date

open class ChatPhotoViewHolder(itemView: View) :
    BaseMessageViewHolder(itemView) {

    val mTvNickName: TextView by bindView(R.id.tv_room_msg_nickname)
    private val mIvContent: ImageView by bindView(R.id.iv_room_content)
    private val timestamp: TextView by bindView(R.id.tv_timestamp)

    /**
     * Edge length in dp that showPhoto passes through DisplayUtils.dp2px before handing it to
     * ChatPhotoLoader.
     */
    private val picSizeDp = 160
    /**
     * Falls back to 480 when the config has no dynamic section or that section has no
     * feedImageSize.
     */
    private val feedImageSize: Int = SystemPlugin.config().dynamic?.feedImageSize ?: 480

    /**
     * getCurrentList is called when the user taps, not at bind time, so the viewer sees the list
     * as it is at the moment of the tap.
     */
    fun bindLetter(
        item: LetterEntity,
        prev: LetterEntity?,
        nearbyPicture: EmbeddedUser?,
        getCurrentList: () -> List<LetterEntity?>
    ) {
        bind(item, prev, nearbyPicture)
        mIvContent.setOnClickListener {
            // only type 2 messages are collected for the photo viewer
            val photos = getCurrentList().mapNotNull { entity ->
                if (entity?.type == 2) {
                    // Letters are keyed by uniqueId, so the lookup below must compare against
                    // item.uniqueId; a null uniqueId becomes an empty id.
                    Photo(entity?.uniqueId ?: "", entity?.content ?: "", null, null, entity?.arg1 ?: 0, entity?.arg2 ?: 0)
                } else {
                    null
                }
            }.toMutableList()
            // Yields -1 if the tapped letter is not among the collected photos, and that value
            // goes straight to showPhotos.
            val selected = photos.indexOfFirst { it.id == item.uniqueId }
            ImageViewerHelper.showPhotos(mIvContent, photos, selected)
        }
        mIvContent.setOnLongClickListener {
            // Returning false leaves the long press unconsumed when the letter can no longer be
            // withdrawn, so no menu appears.
            if (!item.canWithdraw()) {
                return@setOnLongClickListener false
            }
            this.showPopupMenu(
                mIvContent,
                listOf(
                    PopupMenuItem(
                        0,
                        itemView.context.getString(R.string.withdraw)
                    ) {
                        revokeLetter(item)
                        true
                    }
                )
            )
        }
        bindAvatar(nearbyPicture, true)
        // With no previous letter the timestamp is always shown; see bindTimestamp.
        bindTimestamp(item.createTime, prev?.createTime)
    }

    /**
     * Open so subclasses can swap the drawable that bindNicknameAndBadge places at the end of the
     * nickname.
     */
    open fun genderIcon(item: RoomMsgEntity): Drawable? {
        return getGenderIcon(item.sender.gender)
    }

    /**
     * The type argument decides two things: for 2 the image's long press is disabled and the
     * sender avatar is bound with a false flag.
     */
    fun bindRoomMessage(
        item: RoomMsgEntity,
        prevItem: RoomMsgEntity?,
        owner: OwnerInfo?,
        type: Int,
        getCurrentList: () -> List<RoomMsgEntity?>
    ) {
        super.bindRoomMsg(item, prevItem)
        bindNicknameAndBadge(item, prevItem, owner)

        if (type == 2) {
            mIvContent.setOnLongClickListener {
                false
            }
        }

        mIvContent.setOnClickListener {
            // only type 2 messages are collected for the photo viewer
            val ph = getCurrentList().mapNotNull { entity ->
                if (entity?.type == 2) {
                    // Room messages are matched by id rather than uniqueId, both here and in the
                    // selection lookup below.
                    Photo(entity?.id ?: "", entity?.content ?: "", null, null, entity?.arg1 ?: 0, entity?.arg2 ?: 0)
                } else {
                    null
                }
            }.toMutableList()
            val selected = ph.indexOfFirst { it.id == item.id }
            ImageViewerHelper.showPhotos(mIvContent, ph, selected)
        }
        // Sender avatars are bound only for session types 1 and 3.
        if (item.sessionType == 1 || item.sessionType == 3) {
            bindSenderAvatar(item.sender, type != 2)
        }

        bindTimestamp(item.createTime, prevItem?.createTime)
    }

    fun bindNicknameAndBadge(
        item: RoomMsgEntity,
        previous: RoomMsgEntity?,
        informer: OwnerInfo?
    ) {
        bindRoomMsg(item, previous)
        // The level icon appears only when the sender is the given owner; for example, an owner
        // uid of 42 and a sender uid of 42 give getOwnerLevelIcon(informer.lv), and any other
        // sender gets none.
        val icon = if (informer != null && informer.uid == item.sender.uid) {
            getOwnerLevelIcon(informer.lv)
        } else {
            null
        }
        // The owner icon goes in the start slot and the gender icon in the end slot; a null slot
        // stays empty.
        mTvNickName.setCompoundDrawablesWithIntrinsicBounds(icon, null, genderIcon(item), null)
    }

    private fun bindTimestamp(curr: Long, prev: Long?) {
        // The timestamp is shown for the first message, or when isTimeGapExceeded reports a large
        // enough gap from the previous one. The text is set either way, so a recycled row never
        // keeps an old time.
        if (prev == null || isTimeGapExceeded(curr, prev)) {
            timestamp.visibility = View.VISIBLE
        } else {
            timestamp.visibility = View.GONE
        }
        timestamp.text = DateFormatter.format(Date(curr))
    }


    override fun bindLetterContent(item: LetterEntity) {
        // Letters hide the nickname, while room messages fill it in bindRoomMsgContent.
        mTvNickName.visibility = View.GONE
        // This Photo only drives loading, so its id stays empty; the ids the viewer uses are built
        // in the click handlers.
        val photo = Photo(
            "",
            item.content ?: "",
            null,
            null,
            item.arg1 ?: 0,
            item.arg2 ?: 0
        )
        showPhoto(photo)
    }

    override fun bindRoomMsgContent(item: RoomMsgEntity) {
        mTvNickName.text = item.sender.nickname
        // Long-pressing the nickname posts an AtEvent with the sender's name and uid and consumes
        // the press, while a plain tap posts the avatar-click event.
        mTvNickName.setOnLongClickListener {
            EventBus.getDefault()
                .post(AtEvent(item.sender.nickname, item.sender.uid))
            return@setOnLongClickListener true
        }
        mTvNickName.setOnClickListener {
            EventBus.getDefault().post(
                UserAvatarClickEvent(
                    item.sender.uid,
                    item.sender.nickname,
                    item.sender.gender,
                    item.sender.avatar
                )
            )
        }
        val photo = Photo(
            "",
            item.content ?: "",
            null,
            null,
            item.arg1 ?: 0,
            item.arg2 ?: 0
        )
        showPhoto(photo)
        // For sessions 1 and 3 the image's long press opens a menu with a report entry (id 0) and,
        // when canWithdraw holds, a withdraw entry (id 3).
        if (item.sessionType == 1 ||
            item.sessionType == 3
        ) {
            mIvContent.setOnLongClickListener {
                val items = mutableListOf(
                    PopupMenuItem(
                        0,
                        "举报"
                    ) {
                        EventBus.getDefault().post(ReportMessageEvent(item))
                        return@PopupMenuItem true
                    }
                )
                if (item.canWithdraw()) {
                    items.add(
                        PopupMenuItem(
                            3,
                            "撤回"
                        ) {
                            revokeRoomMsg(item)
                            true
                        }
                    )
                }
                // The menu is anchored on the whole row, and the listener returns whatever
                // showPopupMenu returns.
                return@setOnLongClickListener this.showPopupMenu(itemView, items)
            }
        } else {
            mIvContent.setOnClickListener(null)
        }
    }


    /**
     * Looks up the layPic container and roundedLayout on every call and passes them with the image
     * view and the pixel size.
     */
    private fun showPhoto(photoData: Photo) {
        ChatPhotoLoader.loadPhoto(
            containerView.findViewById<ConstraintLayout>(R.id.layPic),
            containerView.findViewById<RoundedLayout>(R.id.roundedLayout),
            mIvContent,
            photoData,
            DisplayUtils.dp2px(picSizeDp)
        )
    }

}

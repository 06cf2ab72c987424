/*
 * Binds one chat row that shows an emoticon, for both private letters and room messages. The entry
 * points bind and bindRoomMessage fill the header, avatar and timestamp. The overrides
 * bindLetterContent and bindRoomMsgContent draw the emoticon and install click and long-click
 * menus. All views come from lazy bindView delegates or from the viewCache map. Because holders
 * are recycled, each content bind sets or clears every listener, so no action is left over from an
 * earlier row.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.events.AtEvent
import club.zenvotor.yiguan.im.events.ReportMessageEvent
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.im.redux.FavEmoticonAction
import club.zenvotor.yiguan.im.utils.ChatPhotoLoader
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import club.zenvotor.yiguan.ui.widgets.RoundedLayout
import club.zenvotor.yiguan.utils.DisplayUtils

import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus

import java.util.Date

/**
 * Row of an emoticon message.
 */
open class EmoticonMessageViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {
    /**
     * Display size of the emoticon in dp. bindEmoticon converts it to pixels through
     * DisplayUtils.dp2px before handing it to the loader.
     */
    private val picSizeDp: Int = 106

    val nicknameView: TextView by bindView(R.id.tv_room_msg_nickname)


    /**
     * Open so subclasses can pick a different gender icon. bindRoomHeader shows the result as the
     * right-hand drawable of the nickname.
     */
    open fun getGenderDrawable(msg: RoomMsgEntity): Drawable? {
        return getGenderIcon(msg.sender.gender)
    }

    /**
     * Order matters here. The long-click listener for msgType 2 is set after bindRoomHeader, so it
     * replaces any long-click listener installed during that call. ignoreLongClick returns false,
     * so the event is not consumed.
     */
    fun bindRoomMessage(entity: RoomMsgEntity, lastItem: RoomMsgEntity?, ownerInfo: OwnerInfo?, msgType: Int): Unit {
        this.bindRoomHeader(entity, lastItem, ownerInfo)

        if (msgType == 2) {
            itemView.setOnLongClickListener { v -> ignoreLongClick(v) }
        }
        // The avatar is bound only for sessionType 1 or 3. Its second argument is false exactly
        // when msgType is 2.
        if (entity.sessionType == 1 || entity.sessionType == 3) {
            this.bindSenderAvatar(entity.sender, msgType != 2)
        }

        this.bindTimestamp(entity.createTime, lastItem?.createTime)
    }


    /**
     * The owner level icon appears only when ownerInfo exists and its uid equals the sender's. For
     * example, with no ownerInfo the safe call yields null, the comparison fails, and only the
     * gender icon is drawn.
     */
    fun bindRoomHeader(msg: RoomMsgEntity, lastMsg: RoomMsgEntity?, ownerInfo: OwnerInfo?) {
        this.bindRoomMsg(msg, lastMsg)

        // icono de nivel del propietario
        val ownerLvIcon: Drawable? = if (ownerInfo?.uid == msg.sender.uid) this.getOwnerLevelIcon(ownerInfo.lv) else null
        // icono de género
        val genderIcon: Drawable? = this.getGenderDrawable(msg)

        this.nicknameView.setCompoundDrawablesWithIntrinsicBounds(ownerLvIcon, null, genderIcon, null)
    }

    private val timestampView: TextView by bindView(R.id.tv_timestamp)

    /**
     * With no previous item the time always shows. Otherwise isTimeGapExceeded decides. The text
     * is set even when the view is hidden.
     */
    private fun bindTimestamp(createTime: Long, lastItemCreateTime: Long?) {
        // la hora solo se muestra en el primer mensaje o si la separación con el anterior es suficiente
        if (lastItemCreateTime == null || this.isTimeGapExceeded(createTime, lastItemCreateTime)) {
            this.timestampView.visibility = View.VISIBLE
        } else {
            this.timestampView.visibility = View.GONE
        }

        this.timestampView.text = DateFormatter.format(Date(createTime))
    }


    /**
     * Letters use the supplied avatar rather than the sender's, and never take the room-only owner
     * or gender icons.
     */
    override fun bind(letter: LetterEntity, lastItem: LetterEntity?, avatar: EmbeddedUser?): Unit {
        super.bindLetter(letter, lastItem)

        this.bindAvatar(avatar, true)
        this.bindTimestamp(letter.createTime, lastItem?.createTime)
    }

    /**
     * Letters hide the nickname. Only room rows show it, with its own listeners.
     */
    override fun bindLetterContent(letter: LetterEntity) {
        itemView.visibility = View.VISIBLE

        nicknameView.visibility = View.GONE

        val emoticon = letter.emoticon
        // A letter without an emoticon hides the whole row and clears any listeners and image left
        // from a recycled binding.
        if (emoticon == null) {
            resetItemView()
            return
        }

        bindEmoticon(emoticon)

        itemView.setOnClickListener { emojiIcon ->
            IMHelperActivity.startByEmojiMsg(itemView.context, emoticon)
            SensorsDataAutoTrackHelper.trackViewOnClick(emojiIcon)
        }

        // The menu is rebuilt on every long press, so it reflects the letter's state at that
        // moment, such as whether canWithdraw still holds.
        itemView.setOnLongClickListener { v ->
            val menuItems = mutableListOf<PopupMenuItem>()

            if (!letter.isSelf) {
                menuItems.add(PopupMenuItem(0, "添加到表情", {
                    val photo = Photo(
                        key = emoticon.key,
                        width = emoticon.width ?: 0,
                        height = emoticon.height ?: 0,
                        hash = emoticon.hash ?: ""
                    )
                    // Duplicates are detected by hash alone. A match shows a toast instead of
                    // dispatching FavEmoticonAction to AppStore.
                    if (this.checkPhotoExists(photo)) {
                        ToastUtils.show("本地已有相同表情")
                    } else {
                        AppStore.dispatch(FavEmoticonAction(listOf(photo)))
                    }
                    true
                }))
            }

            if (letter.canWithdraw()) {
                menuItems.add(PopupMenuItem(1, itemView.context.getString(R.string.withdraw), {
                    this.revokeLetter(letter)
                    true
                }))
            }

            showPopupMenu(itemView, menuItems)
        }
    }
            

    override fun bindRoomMsgContent(msg: RoomMsgEntity) {
        itemView.visibility = View.VISIBLE

        nicknameView.text = msg.sender.nickname
        // A long press on the nickname posts an AtEvent with the sender's name and uid. Returning
        // true consumes the press, so no other long-click handling runs.
        nicknameView.setOnLongClickListener { v ->
            EventBus.getDefault().post(AtEvent(msg.sender.nickname, msg.sender.uid))
            true
        }
        nicknameView.setOnClickListener { v ->
            EventBus.getDefault().post(UserAvatarClickEvent(msg.sender.uid, msg.sender.nickname, msg.sender.gender, msg.sender.avatar, msg.sender.isReal))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // As with letters, a missing emoticon hides the row, but the nickname listeners set above
        // stay attached.
        val emoticon = msg.emoticon
        if (emoticon == null) {
            resetItemView()
            return
        }
        bindEmoticon(emoticon)

        itemView.setOnClickListener { v ->
            IMHelperActivity.startByEmojiMsg(itemView.context, emoticon)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        itemView.setOnLongClickListener { v ->
            val menuItems = mutableListOf<PopupMenuItem>()

            // solo para mensajes de otros usuarios
            if (msg.sender.uid != AppConfig.currentUser()?.id) {
                menuItems.add(PopupMenuItem(0, "添加到表情", {
                    val photo = Photo(
                        key = emoticon.key,
                        width = emoticon.width ?: 0,
                        height = emoticon.height ?: 0,
                        hash = emoticon.hash ?: ""
                    )
                    if (this.checkPhotoExists(photo)) {
                        ToastUtils.show("本地已有相同表情")
                    } else {
                        AppStore.dispatch(FavEmoticonAction(listOf(photo)))
                    }
                    true
                }))
            }

            // Reporting only posts a ReportMessageEvent. Whatever subscribes to it handles the
            // report itself.
            if (msg.sessionType == 3 || msg.sessionType == 1) {
                menuItems.add(PopupMenuItem(1, "举报", {
                    EventBus.getDefault().post(ReportMessageEvent(msg))
                    true
                }))
            }

            // This item uses id 3, while the letter menu's withdraw item uses id 1.
            if (msg.canWithdraw()) {
                menuItems.add(PopupMenuItem(3, "撤回", {
                    this.revokeRoomMsg(msg)
                    true
                }))
            }

            showPopupMenu(itemView, menuItems)
        }
    }

    /**
     * The layout must contain R.id.layPic. The cast to a non-null ConstraintLayout throws if
     * findCachedViewById returns null.
     */
    private fun bindEmoticon(msg: EmoticonMsg) {
        val layPic = findCachedViewById(R.id.layPic) as ConstraintLayout
        ChatPhotoLoader.loadEmoticon(layPic, roundedLayout, contentImage, msg, DisplayUtils.dp2px(picSizeDp))
    }

    /**
     * Compares only against emoticons already held in AppStore.state. Key and size are ignored.
     */
    private fun checkPhotoExists(photo: Photo): Boolean {
        return AppStore.state.emoticons.any { it.hash == photo.hash }
    }

    /**
     * Clearing through Glide stops a pending load for a previous row from filling this recycled
     * ImageView.
     */
    private fun resetItemView() {
        itemView.setOnClickListener(null)
        itemView.setOnLongClickListener(null)
        Glide.with(contentImage).clear(contentImage)
        itemView.visibility = View.GONE
    }

    private fun ignoreLongClick(view: View): Boolean {
        return false
    }

    /**
     * Keyed by view id and filled lazily by findCachedViewById. Only found views are stored, so a
     * missing id is searched again on every call.
     */
    @JvmField
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun findCachedViewById(id: Int): View? {
        val viewCache = this.viewCache
        var view = viewCache[id]
        if (view != null) return view

        // containerView comes from the base class. When it is null, nothing is searched and null
        // is returned.
        val root = this.containerView
        if (root != null) {
            view = root.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }

        return view
    }

    private val roundedLayout: RoundedLayout by bindView(R.id.roundedLayout)

    private val contentImage: ImageView by bindView(R.id.iv_room_content)
}

/*
 * Shared base for chat message rows in a RecyclerView, covering both private letters and room
 * messages. The avatar binders look up the avatar view, fill it and attach click handlers; these
 * post events on the default EventBus (a user event on tap, a mention event on long press) and
 * report the click to the analytics helper. For letters, bind calls bindLetter, which calls
 * bindLetterContent; for room messages, bindRoomMsg calls bindRoomMsgContent. Subclasses override
 * these hooks, and the content hooks are empty here. The helpers pick icons, check time gaps,
 * build popup menus and send withdraw requests on an IO thread, observed on the main thread.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.events.AtEvent
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.models.Gender
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.ui.widgets.AvatarView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import org.greenrobot.eventbus.EventBus

abstract class BaseMessageViewHolder(override val containerView: View) :
  RecyclerView.ViewHolder(containerView), LayoutContainer {

  /**
   * A null user hides the avatar as INVISIBLE, which keeps its space, and returns early. When
   * clicks are disabled the listener is cleared, because a recycled holder may still carry one
   * from an earlier bind.
   */
  fun bindAvatar(user: EmbeddedUser?, enableClick: Boolean) {
    with(itemView.findViewById<AvatarView>(R.id.avatar)) {
      if (user == null) {
        visibility = View.INVISIBLE
        return
      } else {
        visibility = View.VISIBLE
      }
      val userData = user.avatar
      bind(userData?.displayUrl, user.gender, user.nickname)
      if (enableClick) {
        setOnClickListener {
          onAvatarClick(user, it)
        }
      } else {
        setOnClickListener(null)
      }
    }
  }

  /**
   * A null uid becomes "" and a null gender becomes 0, so the event always gets non-null values.
   */
  private fun onAvatarClick(user: EmbeddedUser, v: View) {
    EventBus.getDefault()
        .post(
            UserAvatarClickEvent(
                user.uid ?: "", user.nickname, user.gender ?: 0, user.avatar
            )
        )
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  /**
   * Unlike bindAvatar, this always shows the avatar. The long-press mention is registered only
   * when enableClick and allowSetTopicTag are both true. The badge is passed through only to the
   * tap event.
   */
  fun bindSenderAvatar(
    sender: EmbeddedSender,
    enableClick: Boolean = false,
    allowSetTopicTag: Boolean = true,
    badge: FansBadge? = null
  ) {
    with(itemView.findViewById<AvatarView>(R.id.avatar)) {
      visibility = View.VISIBLE
      val userData = sender.avatar
      bind(userData?.displayUrl, sender.gender, sender.nickname)
      if (enableClick) {
        setOnClickListener {
          onSenderAvatarClick(sender, badge, it)
        }
        if (allowSetTopicTag) setOnLongClickListener {
          onSenderAvatarLongClick(sender, it)
        }
      } else {
        setOnClickListener(null)
        setOnLongClickListener(null)
      }
    }
  }

  private fun onSenderAvatarClick(user: EmbeddedSender, badge: FansBadge?, v: View) {
    with(user) {
      EventBus.getDefault()
          .post(
              UserAvatarClickEvent(
                  uid, nickname, gender, avatar, isReal, badge
              )
          )
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  /**
   * Returning true consumes the long press, so the view does not also handle it as a click.
   */
  private fun onSenderAvatarLongClick(sender: EmbeddedSender, v: View): Boolean {
    EventBus.getDefault().post(AtEvent(sender.nickname, sender.uid))
    return true
  }

  /**
   * Every value other than Gender.MALE's, including unknown ones, gets the female icon.
   */
  fun getGenderIcon(gender: Int): Drawable {
    return if (gender == Gender.MALE.value) {
      itemView.context.resources.getDrawable(R.drawable.ic_user_sex_icon_male_blue_10_11)
    } else {
      itemView.context.resources.getDrawable(R.drawable.ic_user_sex_icon_female_pink_10_11)
    }
  }

  /**
   * Only levels 1 to 3 have their own icons; null, 0 or any other number falls back to the v0
   * icon.
   */
  fun getOwnerLevelIcon(level: Int?): Drawable {
    val res = itemView.context.resources
    val d = when (level) {
      1 -> res.getDrawable(R.drawable.ic_owner_v1)
      2 -> res.getDrawable(R.drawable.ic_owner_v2)
      3 -> res.getDrawable(R.drawable.ic_owner_v3)
      else -> res.getDrawable(R.drawable.ic_owner_v0)
    }
    return d
  }

  /**
   * Times are in milliseconds, and the threshold is 5 * 60 * 1000 = 300000. For example, now
   * 1000400000 and prev 1000000000 give a gap of 400000, so this returns true. A gap of exactly
   * 300000, or a negative gap, returns false.
   */
  fun isTimeGapExceeded(now: Long, prev: Long): Boolean {
    val gap = now - prev
    return gap > 5 * 60 * 1000
  }

  // 0 and 2000000000000 are not counted as real timestamps
  fun isValidTimestamp(timestamp: Long): Boolean {
    return timestamp != 0L && timestamp != 2000000000000L
  }

  /**
   * Describes one entry for showPopupMenu; callback returns whether the click was handled, and
   * that result becomes the menu listener's result.
   */
  data class PopupMenuItem(
    val id: Int,
    val title: String,
    val callback: () -> Boolean
  ) {
    override fun toString(): String {
      return "MenuItem(id=$id, title=$title, cb=$callback)"
    }
  }

  /**
   * Returns false and shows nothing when items is empty, and returns true once the popup is shown.
   * Every entry is added in group 0 with order 0, using its own id and title.
   */
  fun showPopupMenu(anchor: View, items: List<PopupMenuItem>): Boolean {
    if (items.isEmpty()) {
      return false
    }

    val popup = PopupMenu(itemView.context, anchor)
    for (item in items) {
      popup.menu.add(0, item.id, 0, item.title)
    }
    // the last entry with the clicked id handles the click
    popup.setOnMenuItemClickListener { item ->
      val last = items.findLast { it.id == item.itemId }
      // If no entry matches, the click is still tracked and false is returned. Otherwise the
      // callback runs first, then the click is tracked, and the callback's result is returned.
      val handled = last?.callback?.invoke() ?: run {
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return@setOnMenuItemClickListener false
      }
      SensorsDataAutoTrackHelper.trackMenuItem(item)
      return@setOnMenuItemClickListener handled
    }
    popup.show()
    return true
  }

  /**
   * The base version ignores recipient and forwards only the item and the previous item.
   */
  open fun bind(item: LetterEntity, preItem: LetterEntity?, recipient: EmbeddedUser?) {
    bindLetter(item, preItem)
  }

  open fun bindLetter(item: LetterEntity, preItem: LetterEntity?) {
    bindLetterContent(item)
  }

  open fun bindRoomMsg(item: RoomMsgEntity, preItem: RoomMsgEntity?) {
    bindRoomMsgContent(item)
  }

  open fun bindLetterContent(item: LetterEntity) {
  }

  open fun bindRoomMsgContent(item: RoomMsgEntity) {
  }

  /**
   * The request is fire-and-forget: the response passes through ResponseTransformer and goes to a
   * DefaultObserver, and nothing on the row changes here.
   */
  fun revokeLetter(item: LetterEntity) {
    Injection.provideAPIService()
        .withdrawMessage(item.sid, item.uniqueId, item.createTime)
        .compose(ResponseTransformer())
        .subscribeOnIO()
        .observeOnMain()
        .subscribe(DefaultObserver())
  }

  fun revokeRoomMsg(item: RoomMsgEntity) {
    // sessionType 3 uses the chat-room withdraw call and 1 uses the group withdraw call; any other
    // value sends no request.
    when (item.sessionType) {
      3 -> {
        Injection.provideAPIService()
            .withdrawChatRoomMessage(item.sid, item.id)
            .compose(ResponseTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(DefaultObserver())
      }
      1 -> {
        Injection.provideAPIService()
            .withdrawGroupMessage(item.sid, item.id)
            .compose(ResponseTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(DefaultObserver())
      }
    }
  }
}

/*
 * Binds one chat message row in a live room: the avatar with a fans badge through the base holder,
 * then the nickname, the content and the badge view. A long press on the content posts an
 * AudioLiveCommentClickEvent with the sender, the text and lvStr. A touch listener shares the
 * longPressHandled flag with the long-click listener. It swallows the ACTION_UP that ends a long
 * press, so the view's own release handling does not also run.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.gui.bindView
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.events.AudioLiveCommentClickEvent
import club.zenvotor.yiguan.im.models.OwnerInfo
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.LiveFansBadgeView
import org.greenrobot.eventbus.EventBus

open class RoomMessageViewHolder(
    itemView: View,
) : BaseMessageViewHolder(itemView) {

    val mTvNickName: TextView by bindView<TextView>(R.id.tv_room_msg_nickname)

    val mTvContent: TextView by bindView<TextView>(R.id.tv_room_content)

    /**
     * Set by the long-click listener and cleared on the next down or up. It is also reset on every
     * bind, because a reused holder may carry it over.
     */
    private var longPressHandled = false

    fun bind(
        entity: RoomMsgEntity,
        prevEntity: RoomMsgEntity?,
        owner: OwnerInfo?,
        pos: Int,
    ) {
        // Missing badge fields default to an empty string or level 0, so the badge can always be
        // built.
        val fansBadge = FansBadge(
            entity.sender.badgeName ?: "",
            entity.sender.badgeId ?: "",
            color = entity.sender.badgeColor ?: "",
            level = entity.sender.badgeLevel ?: 0
        )
        bindSenderAvatar(
            entity.sender,
            true,
            false,
            fansBadge
        )

        mTvNickName.text = entity.sender.nickname

        mTvContent.text = entity.content ?: ""

        longPressHandled = false

        // Returns the flag it just set (true), which consumes the long click.
        mTvContent.setOnLongClickListener { v ->
            longPressHandled = true
            EventBus.getDefault()
                .post(
                    AudioLiveCommentClickEvent(
                        entity.sender,
                        entity.content ?: "",
                        entity.lvStr
                    )
                )
            longPressHandled
        }

        // Every event apart from the swallowed up goes to the view's own onTouchEvent, which is
        // what detects the long press. A down also clears any stale flag first.
        mTvContent.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP && longPressHandled) {
                longPressHandled = false
                true
            } else {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    longPressHandled = false
                }
                v.onTouchEvent(event)
            }
        }

        itemView.findViewById<LiveFansBadgeView>(R.id.fansBadge).apply {
            // Visibility needs a non-empty badgeId, while the badge contents are set whenever
            // badgeId is non-null.
            visibility =
                if (!entity.sender.badgeId.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (entity.sender.badgeId != null) {
                setBadge(fansBadge.name, fansBadge.level)
                setThemeColor(fansBadge.color)
            }
        }
    }
}

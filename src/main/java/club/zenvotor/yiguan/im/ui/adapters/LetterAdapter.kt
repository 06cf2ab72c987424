/*
 * Shows one chat conversation from a paged list of letters, choosing a row layout and view holder
 * from each letter's type and whether the current user sent it. getItemViewType folds both into
 * one integer, onCreateViewHolder decodes it back, and onBindViewHolder passes each holder the
 * letter, the letter after it and the sender's profile. The two profiles come from the constructor
 * or from updateSession, and changing them rebinds every row. Voice-message animations are paused
 * and resumed as their rows leave and reenter the window, and the base class refreshes rows on
 * playback events.
 */
package club.zenvotor.yiguan.im.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.ui.viewholders.BannedMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ChatMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.EmoticonMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ChatPhotoViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ChatStartTipViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ChatTextViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.CloverMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.EmptyViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.FlashCardViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.GroupAlbumLeftViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.GroupViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.LiveRoomCardViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.MatchUserViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.MessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.NoticeViewHolder2
import club.zenvotor.yiguan.im.ui.viewholders.OwnMessageViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ResendLetterViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.ResendMsgViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.RoomMsgNoticeViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.SendStatusDrawableViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.SendStatusIconDrawableViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.SendStatusIconViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.SendStatusNicknameViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.SendStatusViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.SessionActionViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.TimestampViewHolder
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.inflate

class LetterAdapter(
        resendListener: (Any) -> Unit,
        var self: EmbeddedUser? = null,
        private var other: EmbeddedUser? = null) : BaseLetterAdapter<LetterEntity>(diffCallback) {

    private val logger = Logger("chat_adapter")

    /**
     * The constructor argument overwrites the base class's no-op default. Holders made in
     * onCreateViewHolder receive whatever callback is set at that moment, so a later change or
     * clearResendListener does not reach rows already created.
     */
    init {
        this.resendListener = resendListener
    }

    /**
     * Skips the full rebind when both profiles compare equal to the ones already held; otherwise
     * every row is rebound, because any row may show either user's profile.
     */
    fun updateSession(session: SessionRecord) {
        if (session.other == other && session.self == self) return
        other = session.other
        self = session.self
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Negative view types come from getItemViewType when a letter is null or its type is
        // negative, and get the plain notice row; checking first keeps the division below from
        // seeing them.
        if (viewType < 0) {
            return RoomMsgNoticeViewHolder(inflate(parent, R.layout.item_msg_text_left))
        }
        // viewType = message type * 2, plus 1 for own messages
        val isRight = viewType % 2 > 0
        // Dividing by 2 recovers the message type, e.g. 29 gives type 14 sent by the user (29 % 2
        // is 1), so the emoticon layout on the right; types with no branch, such as 0, fall to the
        // notice row.
        return when (viewType / 2) {
            1 -> {
                if (isRight) {
                    ResendMsgViewHolder(inflate(parent, R.layout.item_msg_text_right), resendListener)
                } else {
                    MessageViewHolder(inflate(parent, R.layout.item_msg_text_left))
                }
            }
            2 -> {
                if (isRight) {
                    SendStatusIconDrawableViewHolder(inflate(parent, R.layout.item_msg_image_right), resendListener)
                } else {
                    ChatPhotoViewHolder(inflate(parent, R.layout.item_msg_image_left))
                }
            }
            15 -> {
                if (isRight) {
                    OwnMessageViewHolder(inflate(parent, R.layout.item_msg_audio_right), resendListener)
                } else {
                    ChatTextViewHolder(inflate(parent, R.layout.item_msg_audio_left))
                }
            }
            14 -> {
                if (isRight) {
                    SendStatusDrawableViewHolder(inflate(parent, R.layout.item_msg_emoticon_right), resendListener)
                } else {
                    EmoticonMessageViewHolder(inflate(parent, R.layout.item_msg_emoticon_left))
                }
            }

            16 -> {
                if (isRight) {
                    SendStatusNicknameViewHolder(inflate(parent, R.layout.item_msg_album_right), resendListener)
                } else {
                    GroupViewHolder(inflate(parent, R.layout.item_msg_album_left))
                }
            }
            9 -> {
                if (isRight) {
                    ResendLetterViewHolder(inflate(parent, R.layout.item_msg_album_right), resendListener)
                } else {
                    GroupAlbumLeftViewHolder(inflate(parent, R.layout.item_msg_album_left))
                }
            }

            4 -> {
                if (isRight) {
                    SendStatusIconViewHolder(inflate(parent, R.layout.item_msg_diary_right), resendListener)
                } else {
                    ChatMessageViewHolder(inflate(parent, R.layout.item_msg_diary_left))
                }
            }
            // Types 3, 6 and 8 use one holder class for both sides and differ only in the layout
            // inflated.
            3 -> {
                if (isRight) {
                    ChatStartTipViewHolder(inflate(parent, R.layout.item_msg_diary_right))
                } else {
                    ChatStartTipViewHolder(inflate(parent, R.layout.item_msg_diary_left))
                }
            }
            // 告示
            11 -> NoticeViewHolder2(inflate(parent, R.layout.item_msg_notice))
            // 告诫
            22 -> EmptyViewHolder(inflate(parent, R.layout.item_msg_report))
            // 日期
            12 -> TimestampViewHolder(inflate(parent, R.layout.item_msg_timestamp))
            // Like the notice, warning and date rows above, this type and types 51 and 23 ignore
            // the sender bit, so odd and even view types give the same row.
            24 -> BannedMessageViewHolder(inflate(parent, R.layout.item_msg_banned))
            51 -> {
                MatchUserViewHolder(inflate(parent, R.layout.item_msg_fake_match_user_info))
            }
            5 -> {
                if (isRight) {
                    SendStatusViewHolder(inflate(parent, R.layout.item_msg_clover_right),
                            resendListener)
                } else {
                    CloverMessageViewHolder(inflate(parent, R.layout.item_msg_clover_left))
                }
            }
            6 -> {
                if (isRight) {
                    FlashCardViewHolder(inflate(parent, R.layout.item_msg_flash_card_right))
                } else {
                    FlashCardViewHolder(inflate(parent, R.layout.item_msg_flash_card_left))
                }
            }
            8 -> {
                if (isRight) {
                    LiveRoomCardViewHolder(inflate(parent, R.layout.item_msg_flash_card_right))
                } else {
                    LiveRoomCardViewHolder(inflate(parent, R.layout.item_msg_flash_card_left))
                }

            }
            23 -> SessionActionViewHolder(inflate(parent, R.layout.item_msg_letter_close))
            else -> RoomMsgNoticeViewHolder(inflate(parent, R.layout.item_msg_text_left))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Example: a letter of type 2 sent by the current user gives 2 * 2 + 1 = 5; a null item
        // gives -1 * 2 + 0 = -2.
        return (item?.type ?: -1) * 2 + (if (item?.isSelf == true) 1 else 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is a placeholder that is not loaded yet, so nothing is bound for it.
        val item = getItem(position) ?: return
        // The next letter is handed to each holder alongside the current one; it is null on the
        // last row or when that position is still a placeholder, so holders must accept that.
        val next = if (position < itemCount - 1) {
            getItem(position + 1)
        } else {
            null
        }
        // isSelf picks which of the two held profiles describes the sender; either may be null
        // until set.
        val user = if (item.isSelf) {
            self
        } else {
            other
        }
        // Matching is by holder class, in this order; a holder matching no branch gets no bind
        // call here.
        when (holder) {
            is RoomMsgNoticeViewHolder -> holder.bind(item, next, user)
            is MessageViewHolder -> holder.bind(item, next, user)
            is ChatPhotoViewHolder -> holder.bindLetter(item, next, user) {
                // The list is read each time the holder invokes this lambda, not at bind time;
                // snapshot() returns an immutable copy of the PagedList at that moment, and an
                // empty list stands in when none is submitted.
                currentList?.snapshot() ?: emptyList()
            }
            is NoticeViewHolder2 -> holder.bindLetterContent(item)
            is ChatMessageViewHolder -> holder.bind(item, next, user)
            is FlashCardViewHolder -> holder.bind(item, next, user)
            is CloverMessageViewHolder -> holder.bind(item, next, user)
            is TimestampViewHolder -> holder.bind(item, next, user)
            is SessionActionViewHolder -> holder.bind(item, next, user)
            is BannedMessageViewHolder -> holder.bind(item, next, user)
            is LiveRoomCardViewHolder -> holder.bind(item, next, user)
            is GroupViewHolder -> holder.bind(item, next, user)
            is GroupAlbumLeftViewHolder -> holder.bind(item, next, user)
            is EmoticonMessageViewHolder -> holder.bind(item, next, user)
            is ChatTextViewHolder -> holder.bindLetter(item, next, user) {
                currentList?.snapshot() ?: emptyList()
            }
            is MatchUserViewHolder -> {
                holder.bindLetterContent(item)
            }
        }
    }

    /**
     * Stops the voice animation of rows leaving the window so only visible rows keep animating;
     * onViewAttachedToWindow restarts it when the row reappears.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ChatTextViewHolder) {
            holder.stopVoiceAnimation()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ChatTextViewHolder) {
            holder.resumeVoiceAnimation()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LetterEntity>() {
            // Rows count as the same letter when uniqueId matches, so a letter can change content
            // and keep its row; areContentsTheSame then uses LetterEntity's equals to decide
            // whether that row must be rebound.
            override fun areItemsTheSame(oldItem: LetterEntity, newItem: LetterEntity): Boolean = oldItem.uniqueId == newItem.uniqueId

            override fun areContentsTheSame(oldItem: LetterEntity, newItem: LetterEntity): Boolean = oldItem == newItem

        }
    }
}

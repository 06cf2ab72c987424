/*
 * Renders one notification row in a RecyclerView list and handles taps on it. `bind` first resets
 * the views that several message types share. It then decides whether to show a timestamp by
 * comparing against the following message, and fills the title with clickable links. Finally it
 * dispatches on `item.type` to one helper that fills the extras card. Taps on the tip or the card
 * open `item.scheme` as a deep link when it is set, and otherwise navigate by type to a diary, an
 * album or a group chat. Each helper sets the visibility of every card sub-view it relies on,
 * because a recycled holder may last have shown a different type.
 */
package club.zenvotor.yiguan.plugin.session.ui.interactive

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.NotifyMessage
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.utils.DeepLinker
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.LinkFormatter
import club.zenvotor.yiguan.utils.findNavController
import club.zenvotor.yiguan.utils.resolveAttributeData
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import club.zenvotor.yiguan.utils.toMillis
import java.util.Date
import kotlin.math.abs
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_interactive_notify.*

class NotifyMessageViewHolder(
    override val containerView: View,
    private val getFragmentManager: () -> FragmentManager?
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Fills all views for `item`; `next` is the message that follows it, or null at the end of the
    // list.
    fun bind(item: NotifyMessage, next: NotifyMessage?) {
        // Listeners are reassigned on every bind so the lambdas capture the current `item` rather
        // than one from an earlier use of this recycled holder.
        tip.setOnClickListener { onItemClick(item) }
        layExtras.setOnClickListener { onItemClick(item) }

        // 与相邻消息相差不足 5 分钟时不显示时间
        if (abs(item.createTime.toMillis() - (if (next == null) 0L else next.createTime.toMillis())) < 1000L * 60L * 5L) {
            time.visibility = View.GONE
        } else {
            time.visibility = View.VISIBLE
            time.text = DateFormatter.format(Date(item.createTime.toMillis()))
        }
        // These defaults undo what a previous type left behind; only the branches that need
        // `commentContent` or `tip` turn them back on.
        commentContent.visibility = View.GONE
        tip.visibility = View.GONE
        text.visibility = View.VISIBLE
        textIcon.visibility = View.VISIBLE
        text.text = LinkFormatter.formatLines(item.title)
        // `LinkMovementMethod` is what makes the link spans produced by
        // `LinkFormatter.formatLines` respond to taps.
        text.movementMethod = LinkMovementMethod.getInstance()
        when (item.type) {
            2 -> bindComment(item)
            1, 5 -> {
                bindDiary(item)
            }
            3, 4 -> {
                bindCloverComment(item)
            }
            6 -> bindGroup(item)
            7 -> bindAlbum(item)
            8 -> bindRealUser(item)
            9 -> {
                layExtras.visibility = View.GONE
            }
            else -> {
                text.visibility = View.GONE
                textIcon.visibility = View.GONE
                layExtras.visibility = View.GONE
            }
        }
    }

    // Shared by `tip` and `layExtras`, so tapping either one behaves the same.
    private fun onItemClick(item: NotifyMessage) {
        if (item.type == 2) { // 防止查看后依然显示
            // Clearing the count on the model itself keeps the tip hidden when this item is bound
            // again later.
            item.comment?.unreadNum = 0
            tip.visibility = View.GONE
        }
        // A non-empty `scheme` always takes precedence over type-based routing; types other than
        // 1, 2, 5, 6 and 7 with no scheme do nothing on tap.
        if (item.scheme.isNullOrEmpty()) {
            when (item.type) {
                1, 2, 5 -> {
                    // No navigation happens when the message carries no diary.
                    item.diary?.let { diary ->
                        itemView.findNavController()?.navigate(
                            AppDirections.toDiaryDetail(
                                diary.id,
                                DiaryRefer.interactive,
                                if (item.comment == null) 0 else 1,
                                0
                            )
                        )
                    }
                }
                7 -> {
                    itemView.findNavController()?.navigate(
                        AppDirections.toAlbum(
                            item.album?.id ?: "",
                            null,
                            0
                        )
                    )
                }
                6 -> ChatNavigator.openChat(itemView.context, item.group?.id ?: "", 0)
            }
        } else {
            DeepLinker.openDeepLinkFromView(layExtras, item.scheme)
        }
    }

    // Shows the unread tip only for a count above zero; a null comment counts as zero.
    private fun bindComment(item: NotifyMessage) {
        if ((item.comment?.unreadNum ?: 0) > 0) {
            tip.visibility = View.VISIBLE
            tip.text = "${item.comment?.unreadNum} 条未读评论"
        } else {
            tip.visibility = View.GONE
        }
        commentContent.visibility = View.VISIBLE
        commentContent.text = item.comment?.text
        if (item.comment?.isDeleted == true) {
            commentContent.text = "评论已被删除"
            commentContent.setTextColor(DisplayUtils.getColor(R.color.gray666_alpha))
        } else {
            commentContent.text = item.comment?.text
            commentContent.setTextColor(itemView.context.resolveAttributeData(R.attr.globalContentTextColor))
        }
        // Comment messages also show the commented diary, so the diary card is filled after the
        // comment text.
        bindDiary(item)
    }

    // When the diary is deleted, the footer rows are hidden. Otherwise the text, creation time and
    // counters are shown. The icon slot and the title drawable are cleared here so that leftovers
    // from group, album or user rows disappear.
    private fun bindDiary(item: NotifyMessage) {
        layExtras.visibility = View.VISIBLE
        layExtrasIcon.visibility = View.GONE
        extrasTitle.setCompoundDrawables(null, null, null, null)
        extrasTitle.text = "#${item.mood?.name}"
        if (item.diary?.isDeleted == true) {
            extrasContent.text = "内容被删除"
            extrasContent.setTextColor(DisplayUtils.getColor(R.color.gray666_alpha))
            bottom.visibility = View.GONE
            cardTime.visibility = View.GONE
            desc.visibility = View.GONE
        } else {
            extrasContent.text = item.diary?.text
            extrasContent.setTextColor(itemView.context.resolveAttributeData(R.attr.globalContentTextColor))

            bottom.visibility = View.VISIBLE
            cardTime.visibility = View.VISIBLE
            // A missing diary falls back to epoch time 0.
            cardTime.text = DateFormatter.format(Date(item.diary?.let { it.createTime.toMillis() } ?: 0L))

            val likedNum = (item.diary?.likedNum ?: 0)
            val commentedNum = (item.diary?.commentedNum ?: 0)
            val voteUserNum = (item.diary?.voteUserNum ?: 0)
            // Counts default to 0 when the diary is null, so an all-zero or missing diary hides
            // the counter line entirely.
            if (likedNum + commentedNum + voteUserNum == 0) {
                desc.visibility = View.GONE
            } else {
                desc.visibility = View.VISIBLE
                var line1 = ""
                val likedDesc = if (likedNum > 0) "$likedNum 喜欢" else ""
                val commentedDesc = if (commentedNum > 0) " $commentedNum 评论" else ""
                val votedDesc = if (voteUserNum > 0) " $voteUserNum 投票" else ""
                line1 += likedDesc
                // A separator is added only between two non-empty pieces. Example: with likedNum
                // 3, commentedNum 0 and voteUserNum 2, line1 gets `likedDesc`, no separator before
                // the empty `commentedDesc`, then " · " and `votedDesc`.
                if (line1.isNotEmpty() && commentedDesc.isNotEmpty()) line1 += " · "
                line1 += commentedDesc
                if (line1.isNotEmpty() && votedDesc.isNotEmpty()) line1 += " · "
                line1 += votedDesc
                desc.text = line1
            }
        }
    }

    private fun bindCloverComment(item: NotifyMessage) {
        layExtras.visibility = View.VISIBLE
        // The gender value picks an end-side drawable for the title; any other value, including a
        // null `cloverComment`, clears it.
        when (item.cloverComment?.gender) {
            2 -> {
                extrasTitle.setCompoundDrawables(
                    null,
                    null,
                    DisplayUtils.getDrawable(R.drawable.ic_user_sex_icon_female_pink_10_11),
                    null
                )
            }
            1 -> {
                extrasTitle.setCompoundDrawables(
                    null,
                    null,
                    DisplayUtils.getDrawable(R.drawable.ic_user_sex_icon_male_blue_10_11),
                    null
                )
            }
            else -> {
                extrasTitle.setCompoundDrawables(null, null, null, null)
            }
        }
        extrasTitle.text = item.cloverComment?.nickname
        extrasContent.text = item.cloverComment?.text
        extrasContent.setTextColor(itemView.context.resolveAttributeData(R.attr.globalContentTextColor))
        commentContent.visibility = View.GONE
        tip.visibility = View.GONE

        layExtrasIcon.visibility = View.GONE
        bottom.visibility = View.GONE
        cardTime.visibility = View.GONE
        desc.visibility = View.GONE
    }

    // Uses the icon slot with `extrasIcon` shown and `avatar` hidden, the reverse of
    // `bindRealUser`.
    private fun bindGroup(item: NotifyMessage) {
        layExtras.visibility = View.VISIBLE
        layExtrasIcon.visibility = View.VISIBLE
        avatar.visibility = View.GONE
        extrasIcon.visibility = View.VISIBLE
        extrasIcon.setBackgroundResource(extrasIcon.context.resolveAttributeResourceId(R.attr.globalGreenCircleBackground))
        extrasIcon.setImageResource(R.drawable.ic_me_icon_grouptalk)
        extrasTitle.setCompoundDrawables(null, null, null, null)
        extrasTitle.text = item.group?.name ?: ""
        // Member count shows as 0 when the group or its count is missing.
        extrasContent.text = "${item.group?.memberCount ?: 0} 人"
        extrasContent.setTextColor(itemView.context.resolveAttributeData(R.attr.globalContentTextColor))

        bottom.visibility = View.GONE
        cardTime.visibility = View.GONE
        desc.visibility = View.GONE
    }

    private fun bindAlbum(item: NotifyMessage) {
        layExtras.visibility = View.VISIBLE
        layExtrasIcon.visibility = View.GONE
        avatar.visibility = View.GONE

        extrasTitle.setCompoundDrawables(null, null, null, null)
        extrasTitle.text = item.album?.title
        extrasContent.text = "${item.album?.diaryNum ?: 0}罐"
        extrasContent.setTextColor(itemView.context.resolveAttributeData(R.attr.globalContentTextColor))

        bottom.visibility = View.VISIBLE
        cardTime.visibility = View.VISIBLE
        // A missing album falls back to epoch time 0 for the card time.
        cardTime.text = DateFormatter.format(Date(item.album?.let { it.createTime.toMillis() } ?: 0L))

        val followNum = (item.album?.followNum ?: 0)
        // The follow line appears only for a non-zero follow count.
        if (followNum == 0) {
            desc.visibility = View.GONE
        } else {
            desc.visibility = View.VISIBLE
            desc.text = "$followNum 关注"
        }
    }

    private fun bindRealUser(item: NotifyMessage) {
        layExtras.visibility = View.VISIBLE
        layExtrasIcon.visibility = View.VISIBLE
        extrasIcon.visibility = View.GONE
        avatar.visibility = View.VISIBLE
        // Passes the profile's display URL and gender into `avatar`; both may be null when
        // `realProfile` is absent.
        avatar.bind(item.realProfile?.avatar?.displayUrl, item.realProfile?.gender)
        extrasTitle.setCompoundDrawables(null, null, null, null)
        extrasTitle.text = item.realProfile?.nickname
        // Description entries are joined with " · "; a null list leaves the text null.
        extrasContent.text = item.realProfile?.desc?.joinToString(" · ")
        extrasContent.setTextColor(itemView.context.resolveAttributeData(R.attr.globalSubTextColor))

        bottom.visibility = View.GONE
        cardTime.visibility = View.GONE
        desc.visibility = View.GONE
    }

}

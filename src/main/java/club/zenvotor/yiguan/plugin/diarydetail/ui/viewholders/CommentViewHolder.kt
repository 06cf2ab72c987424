/*
 * Binds one diary comment into a list row and turns taps on it into dialogs, navigation and store
 * actions. bind fills the row's views from a Comment and wires every click handler to that same
 * Comment, so the handlers act on the data of the last bind. The handlers look the diary up in
 * DiaryDetailStore by did, and every handler except the avatar one first passes
 * LoginChecker.requireLogin. The clover and reply flows end by dispatching SpendCloverAction or
 * AddCommentAction to the store.
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui.viewholders

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Comment
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.AddCommentAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.SpendCloverAction
import club.zenvotor.yiguan.plugin.diarydetail.ui.CommentManageQuestionFragment
import club.zenvotor.yiguan.plugin.diarydetail.ui.CommentNamingFragment
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.widgets.NamingDialog
import club.zenvotor.yiguan.ui.widgets.question.SendOutCloverQuestionFragment
import club.zenvotor.yiguan.utils.SpannableBuilder
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.findNavController
import club.zenvotor.yiguan.utils.toMillis
import com.ralrero.onecan.proto.ContentType
import io.belvinor.android.sdk.ktx.view.visibleIf
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_diary_comment.*
import java.util.Date

/**
 * did is the key used to read the diary from DiaryDetailStore.instance.state.data;
 * getFragmentManager is called on each click, so every dialog asks for the manager anew.
 */
class CommentViewHolder(
    override val containerView: View,
    val did: String,
    val getFragmentManager: () -> FragmentManager,
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * canInteract hides chat and reply and is also passed to onReplyClick, so a row bound with
     * false ignores reply taps even on the whole row.
     */
    fun bind(item: Comment, canInteract: Boolean) {
        // the IP label is only filled in when the comment carries a location
        tvIp.visibleIf { item.ipLocation.isNullOrEmpty().not() }
            ?.text = item.ipLocation ?: ""

        // The long-click result is onItemLongClick's Boolean, which is true on every path, so the
        // press is always consumed.
        itemView.setOnLongClickListener { onItemLongClick(item) }

        clover.setOnClickListener { onCloverClick(item) }
        chat.setOnClickListener { onChatClick(item) }
        // One listener serves both the reply button and the whole row, so a tap anywhere on the
        // row starts a reply.
        val replyListener = View.OnClickListener { onReplyClick(item, canInteract) }
        reply.setOnClickListener(replyListener)
        itemView.setOnClickListener(replyListener)
        avatar.setOnClickListener { onAvatarClick(item) }
        avatar.bind(item.user?.avatar?.displayUrl, item.user?.gender)
        // isLz swaps the user's nickname for a fixed label; otherwise a null user leaves the field
        // null.
        nickname.text = if (item.isLz) "楼主" else item.user?.nickname
        // With a reply target the text gets a fixed prefix holding the target's nickname, and only
        // the comment text itself goes through appendSpan with a normal-style span.
        if (item.replyToUser?.nickname.isNullOrEmpty()) {
            content.text = SpannableBuilder().appendSpan(item.text.toString(), StyleSpan(Typeface.NORMAL))
        } else {
            content.text = SpannableBuilder()
                .append("回复 ${item.replyToUser?.nickname}：")
                .appendSpan(item.text.toString(), StyleSpan(Typeface.NORMAL))
        }

        time.text = DateFormatter.format(Date(item.createTime.toMillis()))
        // Chat is offered only on other users' comments, and only when canInteract is true.
        chat.isVisible = item.isSelf.not() && canInteract
        reply.isVisible = canInteract
        // A count of zero or less shows an empty label rather than 0.
        clover.text =
            if (item.giftedCloverNum > 0) item.giftedCloverNum.toString() else ""
        // The highlighted icon shows when the comment is gifted or is the user's own; these are
        // the same two cases that block gifting in onCloverClick.
        clover.setCompoundDrawables(
            if (item.isGiftedClover || item.isSelf)
                DisplayUtils.getBoundedDrawable(R.drawable.ic_diary_comment_clover_hover)
            else
                DisplayUtils.getBoundedDrawable(R.drawable.ic_diary_comment_clover_fault),
            null,
            null,
            null
        )
    }

    /**
     * Opens the management question fragment with the diary's current comment count; if the diary
     * is not in the store, nothing opens.
     */
    private fun onItemLongClick(item: Comment): Boolean {
        if (LoginChecker.requireLogin(itemView).not()) {
            return true
        }
        DiaryDetailStore.instance.state.data[did]?.let { diary ->
            CommentManageQuestionFragment().apply {
                this.diaryId = this@CommentViewHolder.did
                commentedNum = diary.commentedNum
                comment = item
                show(this@CommentViewHolder.getFragmentManager())
            }
        }
        // The flag is written on every long-press that passes the login check, whether or not the
        // fragment opened.
        PrefsHelper.putBoolean(itemView.context, "key_tip_comment_report", false)
        return true
    }

    private fun onCloverClick(comment: Comment) {
        if (LoginChecker.requireLogin(itemView).not()) {
            return
        }

        // The tracking event fires before the dialog, so it counts dialog opens, not gifts; the
        // store action is dispatched only from the give callback, with the comment id.
        if (!comment.isSelf && !comment.isGiftedClover) {
            Tracker.from(itemView.context)
                .event("diary_detail_comment_clover_click")
                .applyContent {
                    contentId = comment.id
                    contentType = ContentType.COMMENT
                }.track()

            SendOutCloverQuestionFragment().apply {
                setOnGiveClicked {
                    DiaryDetailStore.instance.dispatch(SpendCloverAction(comment.id))
                }
            }.show(getFragmentManager())
        }
    }

    private fun onChatClick(comment: Comment) {
        if (LoginChecker.requireLogin(itemView).not()) {
            return
        }

        if (LoginChecker.isBlocked(itemView)) {
            return
        }

        // Tracking comes after both checks, so logged-out or blocked taps are not counted.
        Tracker.from(itemView.context)
            .event("diary_detail_comment_chat_click")
            .applyContent {
                contentId = comment.id
                contentType = ContentType.COMMENT
            }.track()

        // For an isLz comment a copy is passed with both nickname fields set from the diary
        // author, which become empty strings if the author has no nickname. Either branch does
        // nothing if the diary is not in the store.
        if (comment.isLz) {
            DiaryDetailStore.instance.state.data[did]?.let { diary ->
                // the author's comment is shown under the diary author's nickname
                val comment = comment.copy(
                    nickname = diary.user?.nickname.orEmpty(),
                    user = comment.user?.copy(nickname = diary.user?.nickname.orEmpty())
                )
                ChatNavigator.openChat(
                    chat.context,
                    diary,
                    comment
                )
            }
        } else {
            DiaryDetailStore.instance.state.data[did]?.let { diary ->
                ChatNavigator.openChat(
                    chat.context,
                    diary,
                    comment
                )
            }
        }
    }

    /**
     * Checks run in the order login, canInteract, blocked, and any failure returns silently;
     * replyTo becomes the fixed label for isLz comments and the user's nickname, or empty,
     * otherwise.
     */
    private fun onReplyClick(
        comment: Comment,
        canInteract: Boolean
    ) {
        if (LoginChecker.requireLogin(itemView).not()) {
            return
        }

        if (canInteract.not()) {
            return
        }

        if (LoginChecker.isBlocked(itemView)) {
            return
        }

        val replyCommentId = comment.id
        val replyTo = if (comment.isLz)
            "楼主"
        else
            comment.user?.nickname.orEmpty()

        Tracker.from(itemView.context)
            .event("diary_detail_comment_response_click")
            .applyContent {
                contentId = replyCommentId
                contentType = ContentType.COMMENT
            }.track()

        // Without a comment nickname the naming fragment is shown first and its confirm callback
        // opens the reply dialog; a null current user takes this path too. With a nickname the
        // dialog opens at once.
        if (AppConfig.currentUser()?.commentNickname.isNullOrEmpty()) {
            CommentNamingFragment().apply {
                this.title = "为「评论」专门取一个名字"
                onConfirm = { _, _ ->
                    showReplyNamingDialog(this@CommentViewHolder.did, replyCommentId, replyTo)
                }
            }.show(getFragmentManager())
        } else {
            showReplyNamingDialog(did, replyCommentId, replyTo)
        }
    }

    private fun onAvatarClick(comment: Comment) {
        Tracker.from(itemView.context)
            .event("diary_detail_comment_view_user_click")
            .applyContent {
                contentId = comment.id
                contentType = ContentType.COMMENT
                contentRefId = comment.user?.id.orEmpty()
                // A null user or a non-real one records "0".
                selection =
                    if (comment.user?.isReal == true) "1" else "0"
            }.track()

        // Only a real user with a non-null id navigates; other users get a toast, and a real user
        // with a null id does nothing.
        if (comment.user?.isReal == true) {
            val uid = comment.user?.id
            if (uid == null) {
                return
            }
            itemView.findNavController()
                ?.navigate(AppDirections.toReal(uid))
        } else {
            ToastUtils.show("无法查看分身用户的个人主页")
        }
    }

    /**
     * Builds the reply input dialog; the store is read only when it is confirmed, not when it is
     * shown.
     */
    private fun showReplyNamingDialog(
        diaryId: String,
        replyCommentId: String,
        replyTo: String
    ) {
        NamingDialog.Builder(itemView.context)
            .setInput(diaryId, replyTo, "")
            .setOnConfirm { _, input, isAnonymous ->
                if (input.isNotBlank()) {
                    DiaryDetailStore.instance.state.data[diaryId]?.let { diary ->
                        DiaryDetailStore.instance.dispatch(
                            AddCommentAction(
                                diaryId = diaryId,
                                currentCommentNum = diary.commentedNum,
                                input = input,
                                replyCommentId = replyCommentId,
                                isReal = !isAnonymous
                            )
                        )
                    }
                }
            }
            .show()
    }
}

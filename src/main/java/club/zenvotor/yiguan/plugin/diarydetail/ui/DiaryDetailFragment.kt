/*
 * Shows a diary and its comments through DiaryDetailViewModel. The comment list feeds the adapter
 * and the diary LiveData feeds the bottom bar, and DiaryDetailAction is then dispatched to load
 * them. The bar's buttons read the last diary that bindBar stored, so the like, comment and delete
 * paths do nothing until one arrives. Writing a comment goes through an EventBus handler shared by
 * the bar button and the header's CreateCommentEvent, with a naming step first when needed. A
 * receiver navigates up on delete broadcasts. It and the EventBus registration are added with the
 * view and removed in onDestroyView.
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailActions
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.AddCommentAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.DeleteDiaryAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.DiaryDetailAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.ReportDiaryAction
import club.zenvotor.yiguan.plugin.diarydetail.ui.adapters.DiaryDetailAdapter
import club.zenvotor.yiguan.plugin.diarydetail.ui.viewmodel.DiaryDetailViewModel
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.widgets.NamingDialog
import kotlinx.android.synthetic.main.fragment_diary_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A diary with its comments, as the navigation graph opens it (did; readOnly 1 leaves the comments
 * closed to replies). The bar under the list likes the diary, writes a comment, and reports
 * another's diary or deletes one's own. The page closes once its diary is deleted.
 */
class DiaryDetailFragment : Fragment() {
    /**
     * A missing "did" becomes an empty string, which is still passed to the adapter, the view
     * model and the store.
     */
    private val did by lazy { requireArguments().getString("did").orEmpty() }
    /**
     * getInt returns 0 when the key is absent, so a missing readOnly leaves comments open.
     */
    private val readOnly by lazy { requireArguments().getInt("readOnly") == 1 }
    /**
     * Built lazily once per fragment, so the same adapter is attached again each time the view is
     * recreated.
     */
    private val adapter by lazy { DiaryDetailAdapter(did) }
    /**
     * Set by bindBar. The like, comment and delete paths read it and skip their action while it is
     * null.
     */
    private var diary: Diary? = null

    /**
     * Navigates up on either registered action without checking which diary the broadcast
     * concerns.
     */
    private val deletedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_diary_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.fragmentManager = childFragmentManager
        adapter.isCommentOpen = !readOnly
        diaryDetailList.layoutManager = LinearLayoutManager(requireContext())
        diaryDetailList.adapter = adapter
        val viewModel = ViewModelProvider(this).get(DiaryDetailViewModel::class.java)
        // Each comment-list emission replaces the adapter's contents.
        viewModel.commentList(did).observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.diary(did).observe(viewLifecycleOwner) { bindBar(it) }
        // Dispatched after both observers are in place, so the loaded diary and comments reach
        // live observers.
        DiaryDetailStore.dispatch(DiaryDetailAction(did))

        diaryLike.setOnClickListener {
            val diary = diary
            // Nothing happens until a diary has arrived or when the login check fails. The current
            // like count goes along with the id.
            if (diary != null && LoginChecker.checkLogin(this)) {
                if (diary.isLiked) DiaryDetailActions.unlikeDiary(did, diary.likedNum)
                else DiaryDetailActions.likeDiary(did, diary.likedNum)
            }
        }
        // Calls the subscriber directly with a fresh event, so the bar button takes the same login
        // and naming path as the header row.
        diaryComment.setOnClickListener { subscribeCreateComment(CreateCommentEvent()) }
        diaryReport.setOnClickListener { onReportClick() }
        diaryDelete.setOnClickListener { onDeleteClick() }
        // Paired with the unregister in onDestroyView, so each recreated view registers the
        // receiver afresh.
        BroadcastHelper.register(requireContext(), deletedReceiver, "delete_diary_success", "diary_detail_deleted")
        // Registered only while the view exists, because the handler opens dialogs on
        // childFragmentManager and the view's context.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        BroadcastHelper.unregister(requireContext(), deletedReceiver)
        super.onDestroyView()
    }

    private fun bindBar(diary: Diary) {
        this.diary = diary
        diaryLike.text = if (diary.isLiked) "已喜欢 ${diary.likedNum}" else "喜欢 ${diary.likedNum}"
        // The comment button needs both an open screen (not readOnly) and comments open on the
        // diary itself.
        diaryComment.isVisible = !readOnly && diary.isCommentOpen
        // Report and delete depend on isSelf in opposite ways, so exactly one of them is visible.
        diaryReport.isVisible = !diary.isSelf
        diaryDelete.isVisible = diary.isSelf
    }

    /** The header's "write a comment" row and the bar's button: a comment on the diary itself. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeCreateComment(event: CreateCommentEvent) {
        // Without a login the event is ignored.
        if (!LoginChecker.checkLogin(this)) return
        // As for a reply: one who has no comment name yet picks one first.
        if (AppConfig.currentUser()?.commentNickname.isNullOrEmpty()) {
            CommentNamingFragment().apply {
                title = "为「评论」专门取一个名字"
                // The chosen name is ignored here. The comment dialog opens only after
                // CommentNamingFragment's save request succeeds, because onConfirm runs in its
                // onNext.
                onConfirm = { _, _ -> showCommentDialog() }
            }.show(childFragmentManager)
        } else {
            showCommentDialog()
        }
    }

    // A blank comment is not sent.
    private fun showCommentDialog() {
        NamingDialog.Builder(requireContext())
            .setInput(did, "", "")
            .setOnConfirm { _, input, isAnonymous ->
                val diary = diary
                // The diary is read when the user confirms, so commentedNum is the count at that
                // moment. A blank input or a diary not yet loaded drops the comment.
                if (input.isNotBlank() && diary != null) {
                    DiaryDetailStore.dispatch(AddCommentAction(did, diary.commentedNum, input, "", !isAnonymous))
                }
            }
            .show()
    }

    private fun onReportClick() {
        if (!LoginChecker.checkLogin(this)) return
        // The index "which" points into this array, and the chosen label itself is sent as the
        // reason.
        val reasons = arrayOf("强烈的性暗示", "内容令人不适")
        AlertDialog.Builder(requireContext())
            .setTitle("选择举报理由")
            .setItems(reasons) { _, which -> DiaryDetailStore.dispatch(ReportDiaryAction(did, reasons[which])) }
            .show()
    }

    private fun onDeleteClick() {
        // Without a loaded diary there is no confirmation. The whole Diary goes into
        // DeleteDiaryAction, and closing the page is left to deletedReceiver.
        val diary = diary ?: return
        AlertDialog.Builder(requireContext())
            .setMessage("删除这篇日记？")
            .setPositiveButton("删除") { _, _ -> DiaryDetailStore.dispatch(DeleteDiaryAction(diary)) }
            .setNegativeButton("取消", null)
            .show()
    }
}

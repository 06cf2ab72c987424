/*
 * Builds the long-press menu for a comment and carries out the chosen action. The caller sets
 * diaryId, commentedNum and comment before showing. buildQuestion picks the answers that apply,
 * and submitAnswer dispatches the matching DiaryDetailStore action for the selected answer, then
 * dismisses. Answers are matched by their display text, so each constant is both a label and a
 * key.
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.Comment
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.BanCommentAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.DeleteCommentAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.PoisonCommentAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.ReportCommentAction
import club.zenvotor.yiguan.ui.widgets.question.Answer
import club.zenvotor.yiguan.ui.widgets.question.Question
import club.zenvotor.yiguan.ui.widgets.question.QuestionFragment

/**
 * What may be done with a comment, from a long press on it: its writer or the diary's owner deletes
 * it; anyone else reports it; the diary's owner also closes its interactive channel, and a user
 * holding poison may silence its writer.
 */
class CommentManageQuestionFragment : QuestionFragment() {
    /**
     * Passed as is to the delete and poison actions. It stays empty if the caller never sets it.
     */
    var diaryId = ""
    /**
     * Sent with DeleteCommentAction as the diary's current comment count.
     */
    var commentedNum = 0
    var comment: Comment? = null

    override fun buildQuestion(): Question {
        val comment = comment
        // "others" is false when comment is null, so with no comment only Cancel remains, since
        // delete also needs a comment.
        val others = comment != null && !comment.isSelf
        // listOfNotNull drops each takeIf that failed, so the options keep this order and Cancel
        // always comes last.
        val answers = listOfNotNull(
            DELETE.takeIf { comment != null && (comment.isSelf || comment.isDiaryController) },
            REPORT.takeIf { others },
            BAN.takeIf { others && comment!!.isDiaryController },
            POISON.takeIf { others && (AppConfig.currentUser()?.userProp?.poisonNum ?: 0) > 0 },
            CANCEL
        )
        // The question text is the comment's text, or null when there is no comment.
        return Question(comment?.text, answers.map { Answer(it) })
    }

    override fun submitAnswer(question: Question) {
        val id = comment?.id
        if (id != null) {
            // Only the first selected answer counts. Cancel, no selection or a null comment id
            // dispatches nothing, and the dialog still closes.
            when (question.answers.firstOrNull { it.select }?.answer) {
                DELETE -> DiaryDetailStore.dispatch(DeleteCommentAction(diaryId, commentedNum, id))
                // The REPORT label is also sent as the report reason.
                REPORT -> DiaryDetailStore.dispatch(ReportCommentAction(id, REPORT))
                BAN -> DiaryDetailStore.dispatch(BanCommentAction(id))
                POISON -> DiaryDetailStore.dispatch(PoisonCommentAction(id, diaryId))
            }
        }
        dismiss()
    }

    private companion object {
        const val DELETE = "删除评论"
        const val REPORT = "举报：内容令人不适"
        const val BAN = "关闭互动通道"
        const val POISON = "禁言 12 小时"
        const val CANCEL = "取消"
    }
}

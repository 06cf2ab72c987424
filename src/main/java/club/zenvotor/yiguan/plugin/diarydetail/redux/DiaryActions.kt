package club.zenvotor.yiguan.plugin.diarydetail.redux

import org.rekotlin.Action

// The detail page's requests and results that the middleware names.

/** Gives a comment a clover. */
data class SpendCloverAction(val commentId: String) : Action

/** The clover was given: the comment counts one more. */
data class SpendCloverResultAction(val commentId: String) : Action

data class ReportDiaryAction(val diaryId: String, val reason: String) : Action

/** Takes back the like of a diary liked [likedNum] times. */
data class VoteDownAction(val diaryId: String, val likedNum: Int) : Action

/** Votes for option [voteCount] of the diary's poll ([isMyVote]) or takes that vote back, then reloads its counts. */
data class LoadDiaryAction(val id: String, val voteCount: Int, val isMyVote: Boolean) : Action

/** Does nothing. */
class NoOpAction : Action

/** A loaded diary. */
typealias DiaryResultAction = DiaryDetailResultAction

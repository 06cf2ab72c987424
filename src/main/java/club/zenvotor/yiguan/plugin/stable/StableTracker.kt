package club.zenvotor.yiguan.plugin.stable

import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Option

/** Carries a diary's new counts (comments, likes, votes) from its detail page to the stores' copies. */
object StableTracker {
    fun track(
        diaryId: String,
        commentNum: Int? = null,
        isVoteUp: Boolean? = null,
        likedNum: Int? = null,
        voteUserNum: Int? = null,
        vote: List<Option>? = null,
        myVote: IntArray? = null
    ) {
        val diary = DiaryCache[diaryId] ?: return
        val jump = DiaryJumpAction(diaryId, commentNum, isVoteUp, likedNum, voteUserNum, vote, myVote)
        DiaryCache.update(DiaryActionMapper.applyJump(diary, jump))
    }

    /** A deleted diary: the stores mark their copies deleted. */
    fun removeDiary(diary: Diary) {
        DiaryCache.remove(diary.id)
        StableStore.dispatch(DiaryDeleteAction(diary.id))
    }
}

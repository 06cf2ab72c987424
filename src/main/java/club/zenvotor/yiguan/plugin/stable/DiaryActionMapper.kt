package club.zenvotor.yiguan.plugin.stable

import club.zenvotor.yiguan.data.net.model.Diary

/** How a store's copy of a diary takes the cross-store diary actions. */
object DiaryActionMapper {
    /** The diary in its edited form. */
    fun applyEdit(diary: Diary, action: DiaryEditAction): Diary = action.diary

    /** The diary given the action's album, or marked deleted when there is none. */
    fun applyDelete(diary: Diary, action: DiaryDeleteAction): Diary =
        if (action.album != null) diary.copy(album = action.album) else diary.copy(isDeleted = true)

    /** The diary with the tracked counts that the action carries. */
    fun applyJump(diary: Diary, action: DiaryJumpAction): Diary = diary.copy(
        commentedNum = action.commentNum ?: diary.commentedNum,
        isLiked = action.isVoteUp ?: diary.isLiked,
        likedNum = action.lastupdateTime ?: diary.likedNum,
        voteUserNum = action.voteUserNum ?: diary.voteUserNum,
        vote = action.vote ?: diary.vote,
        myVote = action.myVote ?: diary.myVote
    )
}

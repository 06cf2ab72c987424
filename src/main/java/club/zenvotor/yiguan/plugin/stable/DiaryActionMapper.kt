package club.zenvotor.yiguan.plugin.stable

import club.zenvotor.yiguan.data.net.model.Diary

/** How a store's copy of a diary takes the cross-store diary actions. */
object DiaryActionMapper {
    /** The diary in its edited form. */
    fun applyEdit(diary: Diary, action: DiaryEditAction): Diary = action.diary

    /** The diary given the action's album, or marked deleted when there is none. */
    fun applyDelete(diary: Diary, action: DiaryDeleteAction): Diary =
        if (action.album != null) diary.copy(album = action.album) else diary.copy(isDeleted = true)

    fun map(diary: Diary, action: DiaryEditAction) = applyEdit(diary, action)
    fun map(diary: Diary, action: DiaryDeleteAction) = applyDelete(diary, action)
    fun applyEditAction(diary: Diary, action: DiaryEditAction) = applyEdit(diary, action)
    fun applyDeleteAction(diary: Diary, action: DiaryDeleteAction) = applyDelete(diary, action)

    /** The diary with the tracked counts that the action carries. */
    fun applyJump(diary: Diary, action: DiaryJumpAction): Diary = diary.copy(
        commentedNum = action.commentNum ?: diary.commentedNum,
        isLiked = action.isVoteUp ?: diary.isLiked,
        likedNum = action.likedNum ?: diary.likedNum,
        voteUserNum = action.voteUserNum ?: diary.voteUserNum,
        vote = action.vote ?: diary.vote,
        myVote = action.myVote ?: diary.myVote
    )
}

// Other names of the mapper's two functions, as their callers use them.
fun applyEdit(diary: Diary, action: DiaryEditAction) = DiaryActionMapper.applyEdit(diary, action)
fun applyDelete(diary: Diary, action: DiaryDeleteAction) = DiaryActionMapper.applyDelete(diary, action)
fun applyDiaryEdit(diary: Diary, action: DiaryEditAction) = DiaryActionMapper.applyEdit(diary, action)
fun applyDiaryDelete(diary: Diary, action: DiaryDeleteAction) = DiaryActionMapper.applyDelete(diary, action)

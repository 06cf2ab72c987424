package club.zenvotor.yiguan.plugin.stable

import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Option
import org.rekotlin.Action

// Diary changes that every store showing diaries reduces, whichever store they start from.

/** Each store takes this diary out of its lists. */
data class DiaryAddAction(val diary: Diary) : Action

/** A new diary: it goes at the head of the lists of its mood and tag. */
data class DiaryInsertAction(val diary: Diary) : Action

/** A diary's counts changed on its detail page; null fields stay as they are. */
data class DiaryJumpAction(
    val diaryId: String,
    val commentNum: Int? = null,
    val isVoteUp: Boolean? = null,
    val likedNum: Int? = null,
    val voteUserNum: Int? = null,
    val vote: List<Option>? = null,
    val myVote: IntArray? = null
) : Action

/** A diary was edited; [diary] is its new form. */
data class DiaryEditAction(val diary: Diary) : Action

/** A diary's entry changes in place (it stays listed): deleted, or given [album]. */
data class DiaryDeleteAction(val diaryId: String, val album: Album? = null) : Action

/** A diary leaves a list (of the album [albumId] when given). */
data class DiaryRemoveAction(val albumId: String? = null, val diaryId: String) : Action

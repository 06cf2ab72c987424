package club.zenvotor.yiguan.plugin.stable

import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

// Diary changes that every store showing diaries reduces, whichever store they start from.

/** A diary was posted. */
data class DiaryAddAction(val diary: Diary) : Action

/** A diary was edited; [diary] is its new form. */
data class DiaryEditAction(val diary: Diary) : Action

/** A diary's entry changes in place (it stays listed): deleted, or given [album]. */
data class DiaryDeleteAction(val diaryId: String, val album: Album? = null) : Action

/** A diary leaves a list (of the album [albumId] when given). */
data class DiaryRemoveAction(val albumId: String? = null, val diaryId: String) : Action

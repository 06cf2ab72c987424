package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

/**
 * Delete request; diaryId is nullable and may be left out. (AlbumDeleteAction, the Java marker beside it,
 * is the failed album tag list.)
 */
data class AlbumDeleteAction2(
    val albumId: String,
    val diaryId: String?
) : Action

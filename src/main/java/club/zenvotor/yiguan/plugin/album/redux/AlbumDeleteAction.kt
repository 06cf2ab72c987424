/*
 * Rekotlin action carrying an album id and a nullable diary id.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumDeleteAction(
    val albumId: String,
    val diaryId: String?
) : Action

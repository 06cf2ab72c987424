/*
 * Rekotlin action holding just the album id, with no error details.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumDiaryErrorResultAction(
    val albumId: String
) : Action

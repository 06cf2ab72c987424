/*
 * Rekotlin action wrapping a single Album, the same shape as AlbumCreateResultAction.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Album
import org.rekotlin.Action

data class AlbumDetailResultAction(
    val album: Album
) : Action

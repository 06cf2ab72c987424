/*
 * Rekotlin action wrapping one Album model as its only payload.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Album
import org.rekotlin.Action

data class AlbumCreateResultAction(
    val album: Album
) : Action

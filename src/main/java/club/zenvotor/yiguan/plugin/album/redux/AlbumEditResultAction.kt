/*
 * Rekotlin action wrapping one Album model as its single property.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Album
import org.rekotlin.Action

data class AlbumEditResultAction(val album: Album) : Action

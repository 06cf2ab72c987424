/*
 * Rekotlin action carrying a list of Album models, which may be empty.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Album
import org.rekotlin.Action

data class AlbumMyAllResultAction(val albums: List<Album>) : Action

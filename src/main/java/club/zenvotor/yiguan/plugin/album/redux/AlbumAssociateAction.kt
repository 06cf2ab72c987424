/*
 * Action carrying an album, an object's id and type, and an optional oldAlbum.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Album
import org.rekotlin.Action

data class AlbumAssociateAction(val album: Album, val objId: String, val objType: Int, val oldAlbum: Album?) : Action

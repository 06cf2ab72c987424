/*
 * Action naming an album plus an object, by id and type.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Album
import org.rekotlin.Action

data class AlbumUnAssociateAction(val album: Album, val objId: String, val objType: Int) : Action

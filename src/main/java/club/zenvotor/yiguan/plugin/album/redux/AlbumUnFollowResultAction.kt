/*
 * Result counterpart of AlbumUnFollowAction, likewise carrying just the album id.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumUnFollowResultAction(val albumId: String) : Action

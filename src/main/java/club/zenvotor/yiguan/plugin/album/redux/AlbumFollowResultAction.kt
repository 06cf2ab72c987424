/*
 * Rekotlin action carrying only an album id, the same shape as AlbumFollowAction.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumFollowResultAction(
  val albumId: String
) : Action

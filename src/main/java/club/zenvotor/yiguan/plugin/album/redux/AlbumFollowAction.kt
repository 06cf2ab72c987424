/*
 * Rekotlin action whose only payload is an album id string.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumFollowAction(
  val albumId: String
) : Action

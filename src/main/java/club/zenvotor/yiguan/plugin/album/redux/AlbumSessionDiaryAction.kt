/*
 * Rekotlin action whose only payload is an album session id string.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumSessionDiaryAction(
  val albumSessionId: String
) : Action

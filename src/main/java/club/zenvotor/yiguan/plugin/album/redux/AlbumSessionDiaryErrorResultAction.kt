/*
 * Rekotlin action holding just the album session id, with no error details.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumSessionDiaryErrorResultAction(
  val albumSessionId: String
) : Action

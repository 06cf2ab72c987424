/*
 * Rekotlin action pairing an album id with an Int diaryNum value.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumReplaceAction(
  val albumId: String,
  val diaryNum: Int
) : Action

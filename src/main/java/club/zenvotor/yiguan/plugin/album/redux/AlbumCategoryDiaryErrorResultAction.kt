/*
 * Rekotlin action holding just the album category id, with no error details.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumCategoryDiaryErrorResultAction(
  val albumCategoryId: String
) : Action

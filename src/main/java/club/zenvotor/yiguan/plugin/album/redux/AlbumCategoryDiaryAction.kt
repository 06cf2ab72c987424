/*
 * Immutable rekotlin action whose only payload is an album category id string.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumCategoryDiaryAction(
  val albumCategoryId: String
) : Action

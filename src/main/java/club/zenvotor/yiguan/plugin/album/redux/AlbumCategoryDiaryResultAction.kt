/*
 * Rekotlin action pairing an album category id with its list of Diary models.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class AlbumCategoryDiaryResultAction(
  val albumCategoryId: String,
  val list: List<Diary>
) : Action

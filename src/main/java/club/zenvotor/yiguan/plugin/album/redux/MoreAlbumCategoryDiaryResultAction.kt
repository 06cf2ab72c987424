/*
 * Action pairing an album category id with a list of diaries.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class MoreAlbumCategoryDiaryResultAction(val albumCategoryId: String, val data: List<Diary>) : Action

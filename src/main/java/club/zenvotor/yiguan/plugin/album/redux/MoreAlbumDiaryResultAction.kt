/*
 * Action pairing an album id with a list of its diaries.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class MoreAlbumDiaryResultAction(val albumId: String, val data: List<Diary>) : Action

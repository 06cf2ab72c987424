/*
 * Rekotlin action pairing an album id with a list of Diary models.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class AlbumDiaryResultAction(
    val albumId: String,
    val list: List<Diary>
) : Action

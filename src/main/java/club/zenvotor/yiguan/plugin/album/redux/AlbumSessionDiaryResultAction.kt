/*
 * Rekotlin action that pairs an album session id with a list of diaries.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class AlbumSessionDiaryResultAction(
    val albumSessionId: String,
    val list: List<Diary>
) : Action

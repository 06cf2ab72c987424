package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

// ---------------------------------查询更多相册更新日记------------------------------

data class MoreAlbumSessionDiaryResultAction(
    val albumSessionId: String,
    val diaries: List<Diary>
) : Action

package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

// -----------------------------查询相册更新舒忆-------------------------------------
data class AlbumDiaryAction(
    val albumId: String
) : Action

package club.zenvotor.yiguan.plugin.album.ui

import club.zenvotor.yiguan.data.net.model.AlbumTag
import club.zenvotor.yiguan.data.net.model.Photo

/** The album being created or edited, as EditAlbumViewModel builds it: its id (when edited), tag and cover. */
data class Draft(
    val isEdit: Boolean = false,
    val albumId: String? = null,
    val albumTag: AlbumTag? = null,
    val photo: Photo? = null
)

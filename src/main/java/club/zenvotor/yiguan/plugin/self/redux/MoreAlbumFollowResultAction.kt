package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Album
import org.rekotlin.Action

/**
 * Holds only the albums, not the score that MoreAlbumFollowAction carried.
 */
data class MoreAlbumFollowResultAction(val albums: List<Album>) : Action

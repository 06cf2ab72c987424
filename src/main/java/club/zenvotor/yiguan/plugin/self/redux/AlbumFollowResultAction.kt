/*
 * Rekotlin action carrying a list of Album; data class, so equality compares the list.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Album
import org.rekotlin.Action

data class AlbumFollowResultAction(val albums: List<Album>) : Action

/*
 * Action whose only payload is the album id string to act on.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumUnFollowAction(val albumId: String) : Action

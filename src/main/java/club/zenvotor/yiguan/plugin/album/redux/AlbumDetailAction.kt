/*
 * Rekotlin action identifying one album by its string id and nothing else.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumDetailAction(
    val albumId: String
) : Action

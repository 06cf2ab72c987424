/*
 * Action with an album id and a score, both plain strings.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class MoreAlbumDiaryAction(val albumId: String, val score: String) : Action

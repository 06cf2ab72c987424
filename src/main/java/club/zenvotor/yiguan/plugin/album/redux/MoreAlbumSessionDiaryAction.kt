/*
 * Action with an album session id and a score, both strings.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class MoreAlbumSessionDiaryAction(val albumSessionId: String, val score: String) : Action

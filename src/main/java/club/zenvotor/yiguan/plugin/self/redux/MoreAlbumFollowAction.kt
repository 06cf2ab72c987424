/*
 * Rekotlin action holding only a score string; instances with equal scores compare equal.
 */
package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

data class MoreAlbumFollowAction(val score: String) : Action

/*
 * Rekotlin action with one flag, isBinding, which is false when omitted.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class AlbumMyAllAction(val isBinding: Boolean = false) : Action

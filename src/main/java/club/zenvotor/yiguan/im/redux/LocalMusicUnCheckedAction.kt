/*
 * Rekotlin action wrapping one LocalMusic item, with value equality from being a data class.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.LocalMusic
import org.rekotlin.Action

data class LocalMusicUnCheckedAction(val data: LocalMusic) : Action

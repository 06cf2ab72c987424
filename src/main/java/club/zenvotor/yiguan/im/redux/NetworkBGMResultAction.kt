/*
 * Rekotlin action whose only field is a list of NetworkMusic items.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.NetworkMusic
import org.rekotlin.Action

data class NetworkBGMResultAction(val data: List<NetworkMusic>) : Action

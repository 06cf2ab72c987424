/*
 * Rekotlin action carrying a list of LiveWaitingConnect entries as its payload.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect
import org.rekotlin.Action

data class MoreWaitingConnectResultAction(val data: List<LiveWaitingConnect>) : Action

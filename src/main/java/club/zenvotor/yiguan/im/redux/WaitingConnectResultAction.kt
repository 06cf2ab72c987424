/*
 * Carries a waiting list; reduce replaces waitingConnectData, adding a placeholder when it is
 * empty.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.LiveWaitingConnect
import org.rekotlin.Action

data class WaitingConnectResultAction(val data: List<LiveWaitingConnect>) :
    Action

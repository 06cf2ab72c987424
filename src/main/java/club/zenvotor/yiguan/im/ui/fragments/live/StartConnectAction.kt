/*
 * Resets live-connect state before a new connection: it dispatches an action that clears the
 * stored connect info, then sets the connect status to IDLE.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.LiveConnectManager
import club.zenvotor.yiguan.im.LiveConnectStatus
import club.zenvotor.yiguan.im.redux.ClearLiveConnectInfoAction

internal object StartConnectAction : () -> Unit {

  override fun invoke() {
    AppStore.dispatch(ClearLiveConnectInfoAction())
    LiveConnectManager.connectStatus = LiveConnectStatus.IDLE
  }

}

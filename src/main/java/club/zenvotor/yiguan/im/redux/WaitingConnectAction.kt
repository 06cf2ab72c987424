/*
 * Names the live room whose waiting-connect list is wanted; reduce leaves state unchanged.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class WaitingConnectAction(val audioLiveId: String) :
    Action

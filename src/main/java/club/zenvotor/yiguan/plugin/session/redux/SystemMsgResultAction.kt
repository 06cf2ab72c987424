/*
 * Carries fetched system messages, which the reducer keys by their score.
 */
package club.zenvotor.yiguan.plugin.session.redux

import club.zenvotor.yiguan.data.net.model.SystemMsg
import org.rekotlin.Action

data class SystemMsgResultAction(val data: List<SystemMsg>) : Action

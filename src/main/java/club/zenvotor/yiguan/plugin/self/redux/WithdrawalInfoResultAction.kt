/*
 * Rekotlin action wrapping one UserBalance; equality delegates to that balance object.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.WithdrawalInfo
import org.rekotlin.Action

data class WithdrawalInfoResultAction(val info: WithdrawalInfo) : Action

/*
 * Rekotlin action holding only a score string; equal scores give equal actions.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.UserBalance
import org.rekotlin.Action

data class UserBalanceResultAction(val balance: UserBalance) : Action

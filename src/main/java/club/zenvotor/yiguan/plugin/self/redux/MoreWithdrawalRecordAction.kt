package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * 倍币提现列表更多 action
 */
data class MoreWithdrawalRecordAction(val score: String) : Action

package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.WithdrawalRecordAll
import org.rekotlin.Action

/**
 * 倍币提现列表更多 result action
 */
data class MoreWithdrawalRecordResultAction(val records: List<WithdrawalRecordAll>) : Action

package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.TradingRecordAll
import org.rekotlin.Action

/**
 * Holds only the records. The score from MoreIncomeRecordAction is not echoed back.
 */
data class MoreIncomeRecordResultAction(val records: List<TradingRecordAll>) : Action

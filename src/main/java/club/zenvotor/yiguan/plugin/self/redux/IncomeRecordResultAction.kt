/*
 * Rekotlin action carrying TradingRecordAll entries in its data list, compared by value.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.TradingRecordAll
import org.rekotlin.Action

data class IncomeRecordResultAction(val data: List<TradingRecordAll>) : Action

/*
 * A ReKotlin action that carries a list of TradingRecordAll values to the store.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.TradingRecordAll
import org.rekotlin.Action

/**
 * As a data class, two actions are equal when their lists have equal elements in the same order.
 */
data class TradingRecordResultAction(val data: List<TradingRecordAll>) : Action

package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.TradingRecordAll
import org.rekotlin.Action

/**
 * 倍币交易列表更多 result action
 */
data class MoreTradingRecordResultAction(val records: List<TradingRecordAll>) : Action

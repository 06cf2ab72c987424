package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * 倍币交易列表更多 action
 */
data class MoreTradingRecordAction(val score: String) : Action

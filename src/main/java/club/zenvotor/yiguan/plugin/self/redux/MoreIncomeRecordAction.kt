package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * score is kept as given. An empty String is not rejected.
 */
data class MoreIncomeRecordAction(val score: String) : Action

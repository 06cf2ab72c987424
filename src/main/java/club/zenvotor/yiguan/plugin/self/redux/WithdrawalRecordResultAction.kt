/*
 * Rekotlin action wrapping one WithdrawalInfo; equality delegates to that info object.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.WithdrawalRecordAll
import org.rekotlin.Action

data class WithdrawalRecordResultAction(val records: List<WithdrawalRecordAll>) : Action

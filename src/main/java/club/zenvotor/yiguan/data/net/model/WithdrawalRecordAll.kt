/*
 * Groups withdrawal records under a date string; neither field has a default.
 */
package club.zenvotor.yiguan.data.net.model

data class WithdrawalRecordAll(

    val date: String,
    val records: List<WithdrawalRecord>,
)

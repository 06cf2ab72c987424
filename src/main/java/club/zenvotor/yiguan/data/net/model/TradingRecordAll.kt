/*
 * Groups a list of trading records under one date string; neither field has a default.
 */
package club.zenvotor.yiguan.data.net.model

data class TradingRecordAll(
    val date: String,
    val records: List<TradingRecord>
)

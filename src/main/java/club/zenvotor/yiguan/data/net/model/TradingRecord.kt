/*
 * Holds one trading record; every field has a default, so it can be built with no arguments.
 */
package club.zenvotor.yiguan.data.net.model

data class TradingRecord(
    val id: String = "",
    val type: String = "",
    val timestamp: Long = 0L,
    val amount: Int = 0,
    val score: String = ""
)

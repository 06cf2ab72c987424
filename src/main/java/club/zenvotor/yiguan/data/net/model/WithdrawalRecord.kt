/*
 * One withdrawal entry; every field defaults to empty or zero.
 */
package club.zenvotor.yiguan.data.net.model

data class WithdrawalRecord(
    val id: String = "",
    val fee:Int=0,
    val timestamp: Long = 0L,
    val amount: Int = 0,
    val score: String = "",
    val status: String = "",
)

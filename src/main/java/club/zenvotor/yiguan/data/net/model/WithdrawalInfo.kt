/*
 * Holds a withdrawable amount, payout account details and two split ratios.
 */
package club.zenvotor.yiguan.data.net.model

data class WithdrawalInfo(
    val withdrawableAmount: Int = 0,

    // 提款账户信息
    val alipayAccount: String = "",
    val idName: String = "",
    val idNum: String = "",
    val phone: String = "",

    val hostRatio: Double = 0.5,
    val yiguanRatio: Double = 0.5,
)

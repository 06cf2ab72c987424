package club.zenvotor.yiguan.data.net.model

/**
 * 提现申请响应
 */
data class WithdrawalApplyResponse(
    val status: String = ""
)

package club.zenvotor.yiguan.data.net.model

/**
 * Pairs an integer balance with a hasCharged flag, with no behaviour of its own.
 */
data class UserBalance(val balance: Int, val hasCharged: Boolean)

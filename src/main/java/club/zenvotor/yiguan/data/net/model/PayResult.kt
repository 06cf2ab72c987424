/*
 * Pairs a prepay payload of any type T with a transaction number.
 */
package club.zenvotor.yiguan.data.net.model

data class PayResult<T>(
        val prepayData: T,
        val ygTransactionNo: String)

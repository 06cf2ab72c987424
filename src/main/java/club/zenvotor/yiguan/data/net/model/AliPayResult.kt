/*
 * Wraps a single order-info string as a data value.
 */
package club.zenvotor.yiguan.data.net.model

data class AliPayResult(val orderInfo: String)

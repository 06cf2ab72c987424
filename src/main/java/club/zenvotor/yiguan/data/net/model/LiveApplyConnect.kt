/*
 * Immutable pair of a waiting count and a connect id string.
 */
package club.zenvotor.yiguan.data.net.model

data class LiveApplyConnect(val waitingNum: Int, val connectId: String)

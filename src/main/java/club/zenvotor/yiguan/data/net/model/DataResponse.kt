/*
 * Pairs a string payload with an int code; both have defaults.
 */
package club.zenvotor.yiguan.data.net.model

data class DataResponse(val data: String = "", val code: Int = 0)

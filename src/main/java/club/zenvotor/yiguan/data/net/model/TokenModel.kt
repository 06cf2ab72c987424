/*
 * Wraps a single token string, with value equality from the data class.
 */
package club.zenvotor.yiguan.data.net.model

data class TokenModel(val token: String)

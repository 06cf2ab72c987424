/*
 * Wraps a single integer type value in a data class.
 */
package club.zenvotor.yiguan.data.net.model

data class TypeWrapper(val type: Int)

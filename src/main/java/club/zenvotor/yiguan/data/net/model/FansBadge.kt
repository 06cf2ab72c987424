/*
 * Fan badge data; every field has a default, so it builds without arguments.
 */
package club.zenvotor.yiguan.data.net.model

data class FansBadge(
    val name: String = "",
    val id: String = "",
    val fanCount: Int = 0,
    val color: String = "",
    val status: String = "",
    val level: Int = 0,
)

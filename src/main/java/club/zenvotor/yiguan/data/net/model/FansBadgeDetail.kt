/*
 * Badge detail with its host profile; level defaults to 1 rather than 0.
 */
package club.zenvotor.yiguan.data.net.model

data class FansBadgeDetail(
    val color: String = "",
    val host: FansBadgeDetailHost = FansBadgeDetailHost(),
    val level: Int = 1,
    val name: String = "",
)

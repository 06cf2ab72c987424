/*
 * Plain data holder; every field defaults to zero or an empty string when omitted at construction.
 */
package club.zenvotor.yiguan.data.net.model

data class OwnedFansBadgeItem(
        val affinity: Int = 0,
        val color: String = "",
        val hostName: String = "",
        val id: String = "",
        val level: Int = 0,
        val name: String = "",
        val nextLevelAffinity: Int = 0,
        val score: Long = 0
)

/*
 * Room rule update payload; rule is a var, so holders can rewrite it.
 */
package club.zenvotor.yiguan.im.events

data class LiveRoomRuleChangeEvent(
    val roomId: String,
    val sessionType: Int,
    var rule: String
)

/*
 * Rekotlin action holding a room id and a score string, both required.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class MoreWeeklyGiftRankAction(val roomId: String, val score: String) : Action

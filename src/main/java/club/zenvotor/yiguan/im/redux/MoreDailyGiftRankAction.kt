/*
 * Rekotlin action with a room id and a string score, neither nullable.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class MoreDailyGiftRankAction(val roomId: String, val score: String) : Action

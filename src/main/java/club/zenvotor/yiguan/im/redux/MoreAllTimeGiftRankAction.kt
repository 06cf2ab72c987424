/*
 * Rekotlin action holding a non-null room id and a score kept as a string.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class MoreAllTimeGiftRankAction(val roomId: String, val score: String) : Action

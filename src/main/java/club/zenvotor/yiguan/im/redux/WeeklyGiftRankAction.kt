/*
 * Names the room whose weekly gift rank is wanted; reduce leaves state unchanged.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class WeeklyGiftRankAction(val roomId: String) :
    Action

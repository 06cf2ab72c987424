/*
 * Names the room whose daily gift rank is wanted; reduce leaves state unchanged.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class DailyGiftRankAction(val roomId: String) :
    Action

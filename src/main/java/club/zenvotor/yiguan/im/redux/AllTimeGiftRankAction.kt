/*
 * Names the room whose all-time gift rank is wanted; reduce has no branch for it and leaves state
 * unchanged.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class AllTimeGiftRankAction(val roomId: String) :
    Action

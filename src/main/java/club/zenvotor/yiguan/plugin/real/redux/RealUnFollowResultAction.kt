/*
 * Action after which reduce decrements followedNum and clears isFollowed.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

data class RealUnFollowResultAction(val realId: String) : Action

/*
 * Action naming the realId to unfollow; reduce has no branch for it.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

data class RealUnFollowAction(val realId: String) : Action

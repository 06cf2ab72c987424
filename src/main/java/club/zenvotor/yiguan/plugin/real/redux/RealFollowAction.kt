/*
 * Redux action requesting to follow the given realId.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

data class RealFollowAction(val realId: String) : Action

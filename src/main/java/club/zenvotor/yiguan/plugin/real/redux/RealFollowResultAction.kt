/*
 * Redux action reporting the outcome of a follow request for realId.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

data class RealFollowResultAction(val realId: String) : Action

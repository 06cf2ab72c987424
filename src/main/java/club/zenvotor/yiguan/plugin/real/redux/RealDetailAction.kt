/*
 * Redux action requesting the details for the given realId.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

data class RealDetailAction(val realId: String) : Action
